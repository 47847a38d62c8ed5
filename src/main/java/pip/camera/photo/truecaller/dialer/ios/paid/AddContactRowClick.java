/*
 * Builds a new phone-number row on the add-contact form each time its button is clicked. Each row
 * holds a remove icon, a type label, an arrow, a thin divider and a numeric entry field. The row
 * and a one-pixel separator go into the activity's formLayout at positions taken from fieldIndex,
 * and the field's tag comes from mobileCount; the activity owns both counters and this class
 * advances them. A click on the label goes to ActionClickListener, which gets this object, the
 * label and the field, and showFieldMenu opens the type popup. A click on the remove icon goes to
 * RemoveRowListener with the row and its separator.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.Field;

@SuppressLint("ResourceAsColor")
class AddContactRowClick implements View.OnClickListener {
    /**
     * Supplies the form layout, the counters, the theme lookups and the divider color, and every
     * row built here is written into this activity's state.
     */
    final AddNewContactActivity activity;

    AddContactRowClick(AddNewContactActivity addNewContactActivity) {
        activity = addNewContactActivity;
    }

    @Override
    public void onClick(View view) {
        String numberType;
        //Adding mobile row by default
        numberType = activity.themeManager.getString("mobile_text", activity.resources);
        addRow(numberType);
    }


    @SuppressLint("ResourceAsColor")
    private void addRow(String text) {
        LinearLayout rowLayout;
        TextView titleText;
        EditText numberField;
        ImageView arrowImage;
        ImageView removeImage;
        View divider;
        // fieldIndex is the child index in formLayout. It is raised before the row insert and
        // again before the separator, so each call advances it by two. Example: from 3, the row
        // lands at 4 and the separator at 5.
        activity.fieldIndex++;
        // Raised before the tag is built at the end of addRow, so if the count was 0 before the
        // call, the new field is tagged Mobile1.
        activity.mobileCount++;
        rowLayout = new LinearLayout(activity.getBaseContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.row_top), 0, 0);
        rowLayout.setLayoutParams(params);

        removeImage = new ImageView(activity.getBaseContext());
        removeImage.setBackground(activity.themeManager.getDrawable("edit_delete_entry", activity.resources));
        // The remove icon is 2 px narrower and 3 px taller than add_icon_size, so a 40 px
        // dimension gives an icon 38 px wide and 43 px tall.
        LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.add_icon_size) - 2,
                activity.getResources().getDimensionPixelSize(R.dimen.add_icon_size) + 3);
        cparams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.addbtn_lay_mrg_left),
                0, 0, 0);
        cparams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        removeImage.setLayoutParams(cparams);

        rowLayout.addView(removeImage);

        titleText = new TextView(activity.getBaseContext());
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.txt_name_width),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setText(text);
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels, and
        // passing that value as sp would scale it a second time.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.blue_text_size));
        titleText.setTextColor(activity.themeManager.getColor("add_contact_field", activity.resources));
        lparams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.addbtn_lay_mrg_left),
                0, 0, 0);
        lparams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        titleText.setLayoutParams(lparams);
        rowLayout.addView(titleText);

        arrowImage = new ImageView(activity.getBaseContext());
        arrowImage.setBackground(activity.themeManager.getDrawable("arrowfwd", activity.resources));
        LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.arrow_size),
                activity.getResources().getDimensionPixelSize(R.dimen.arrow_size));
        iparams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        arrowImage.setLayoutParams(iparams);
        rowLayout.addView(arrowImage);

        divider = new View(activity.getBaseContext());
        // A 1 px wide, full-height vertical line that separates the arrow from the number field.
        LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(
                1,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        viewparam.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        divider.setLayoutParams(viewparam);
        divider.setBackgroundColor(activity.dividerColor);
        rowLayout.addView(divider);

        numberField = new EditText(activity.getBaseContext());
        numberField.setHint(activity.themeManager.getString("contact_number_hint_text", activity.resources));

        try {
            // Sets TextView's private cursor-drawable field to 0 through reflection; if the field
            // can't be found or written, the stack trace is printed and the row is still built.
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);
            cursorDrawableRes.set(numberField, 0); //Sets the cursor drawable resource ID to 0

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // A number input type brings up a digit keyboard for this field.
        numberField.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberField.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.blue_text_size));
        numberField.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        numberField.setTextColor(activity.themeManager.getColor("add_contact_values", activity.resources));
        numberField.setEms(8);
        numberField.setHintTextColor(activity.themeManager.getColor("add_contact_hint", activity.resources));
        numberField.setCursorVisible(true);
        LinearLayout.LayoutParams tparam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.edtxt_height));
        tparam.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

        float scale = activity.getResources().getDisplayMetrics().density;
        int padInPixels = activity.getResources().getDimensionPixelSize(R.dimen.edit_left);
        // The cast applies before the halving, so the result is the density-scaled pad, rounded,
        // halved with integer division, plus 2. For example, density 2.0 and a pad of 20 give
        // 40.5, then 40, then 20, then 22.
        int newpad = (int) (scale * padInPixels + 0.5f) / 2 + 2;
        numberField.setPadding(newpad, 0, 0, 0);
        numberField.setLayoutParams(tparam);
        numberField.requestFocus();
        rowLayout.addView(numberField);

        // The tag pairs the field with its row count, so each added field gets a distinct Mobile
        // suffix while mobileCount keeps rising.
        String tag = "Mobile" + activity.mobileCount;
        numberField.setTag(tag);

        // The label and the field go to the label's click handler together, so a type picked there
        // can be applied to this row's field.
        titleText.setOnClickListener(new ActionClickListener(this, titleText, numberField));
        // The animation is set before the row is attached, so it runs when the row is first drawn.
        rowLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_from_up));
        // addView at fieldIndex puts the row ahead of the child that held that index and shifts
        // later children down.
        activity.formLayout.addView(rowLayout, activity.fieldIndex);

        activity.fieldIndex++;
        View separator = new View(activity.getBaseContext());
        LinearLayout.LayoutParams sparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1);
        sparam.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.view_left), 4, 0, 0);
        separator.setLayoutParams(sparam);
        separator.setBackgroundColor(activity.dividerColor);
        // Put at the next index, the separator sits directly below its row.
        activity.formLayout.addView(separator, activity.fieldIndex);

        // Set last, because the separator only exists at this point, and the remove handler needs
        // both views so they leave the form together.
        removeImage.setOnClickListener(new RemoveRowListener(this, rowLayout, separator));
    }

    /**
     * Shows the add-contact field popup anchored to anchor. MenuItemClick receives the label and
     * the field.
     */
    final void showFieldMenu(TextView labelView, EditText numberField, View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_for_add_contact_field, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClick(this, labelView, numberField));
        popupMenu.show();
    }
}
