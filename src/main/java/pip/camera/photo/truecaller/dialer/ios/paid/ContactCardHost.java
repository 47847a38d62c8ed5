/*
 * Wires the add-more-fields popup of AddNewContactActivity. The constructor gives each field entry
 * its own listener, and those listeners call addRow, or addField for the ringtone, to build the
 * new row. onClick shows the popup centred on whatever view was tapped. Each added row gets a
 * RemoveFieldClickListener holding the row, its separator and its label, and the activity's
 * fieldCount tracks the added views so the add button can be hidden once every field is present.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Controller of the "add more fields" popup. Each popup entry adds one labelled row, with its
 * separator, to the end of the form's added-rows layout.
 */
class ContactCardHost implements View.OnClickListener {
    final AddNewContactActivity activity;
    final View popupView;

    ContactCardHost(AddNewContactActivity activity, View popupView) {
        this.activity = activity;
        this.popupView = popupView;
        // Each entry has its own listener class, and the label each one adds comes from those
        // classes together with the entries' texts.
        activity.notesEntry.setOnClickListener(new FirstFieldClickListener(this));
        activity.websiteEntry.setOnClickListener(new SecondFieldClickListener(this));
        activity.jobTitleEntry.setOnClickListener(new ThirdFieldClickListener(this));
        activity.faxEntry.setOnClickListener(new SendTextClickListener(this));
        activity.groupEntry.setOnClickListener(new FifthFieldClickListener(this));
        activity.ringtoneEntry.setOnClickListener(new ActionClickListener2(this));
        // A tap on the dimmed area around the field list closes the popup.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer instance is named because, inside the anonymous class, plain this is
                // the listener itself.
                ContactCardHost.this.activity.fieldPopup.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The fade style is set just before each show, so it applies to this showing.
        activity.fieldPopup.setAnimationStyle(R.style.PopupWindow_fade_in_out);
        activity.fieldPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Adds a row for the field named label. Notes, website, job title and fax get an EditText
     * tagged with the label; the group row gets a TextView tagged "contact_group" that opens the
     * group picker, and the ringtone row a TextView tagged "ringtone" that shows the picked file.
     */
    void addRow(String label) {
        // The popup closes first, so picking any entry both closes it and adds the row.
        activity.fieldPopup.dismiss();
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.row_top), 0, 0);
        row.setLayoutParams(params);

        ImageView removeImage = new ImageView(activity);
        // The remove icon comes from the theme's edit_delete_entry drawable; its click is wired
        // only at the end, once the row and the separator both exist.
        removeImage.setBackground(activity.themeManager.getDrawable("edit_delete_entry", activity.resources));
        LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.add_icon_size),
                activity.getResources().getDimensionPixelSize(R.dimen.add_icon_size));
        cparams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.addbtn_lay_mrg_left), 0, 0, 0);
        cparams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        removeImage.setLayoutParams(cparams);
        row.addView(removeImage);

        TextView titleText = new TextView(activity);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.txt_name_width),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.addbtn_lay_mrg_left), 0, 0, 0);
        lparams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        titleText.setLayoutParams(lparams);
        titleText.setText(label);
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the
        // dimension to pixels, and a scaled unit would scale it a second time.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.blue_text_size));
        titleText.setTextColor(activity.themeManager.getColor("add_contact_field", activity.resources));
        row.addView(titleText);

        TextView valueView;
        // The label is compared with each entry's current text, so a row counts as the group or
        // ringtone row only while the label matches that text exactly.
        if (label.equals(activity.groupEntry.getText().toString())) {
            valueView = new TextView(activity);
            valueView.setTag("contact_group");
            valueView.setOnClickListener(new TextViewClickListener(this, valueView));
        } else if (label.equals(activity.ringtoneEntry.getText().toString())) {
            valueView = new TextView(activity);
            valueView.setTag("ringtone");
        } else {
            // A free-text field is an EditText tagged with its label, so its value can be found by
            // that label.
            valueView = new EditText(activity);
            valueView.setTag(label);
        }
        valueView.setHint(label);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.blue_text_size));
        // A transparent background removes the default EditText underline and box.
        valueView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        valueView.setTextColor(activity.themeManager.getColor("add_contact_values", activity.resources));
        valueView.setHintTextColor(activity.themeManager.getColor("add_contact_hint", activity.resources));
        valueView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.edtxt_height));
        tparams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        valueView.setLayoutParams(tparams);
        row.addView(valueView);

        View separator = new View(activity);
        LinearLayout.LayoutParams sparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The separator is one pixel high, and its top margin of 4 is raw pixels, not dp.
        sparams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.view_left), 4, 0, 0);
        separator.setLayoutParams(sparams);
        separator.setBackgroundColor(activity.dividerColor);

        // fieldCount counts the added views from -1, two per row, as RemoveFieldClickListener
        // does: at 11 all six fields are on the form and the add button is hidden.
        activity.formLayout.addView(row);
        activity.fieldCount++;
        activity.formLayout.addView(separator);
        activity.fieldCount++;
        // The listener gets the exact row and separator views, so it removes this pair and no
        // other.
        removeImage.setOnClickListener(new RemoveFieldClickListener(this, row, separator, label));
        if (activity.fieldCount >= 11) {
            activity.addAnotherField.setVisibility(View.GONE);
        }
    }

    /**
     * The ringtone entry: adds its row, greys the entry out and lets the user pick an audio file.
     * onActivityResult reads the pick under the activity's ringtonePickCode, 999.
     */
    void addField() {
        // Prefixing "" turns the entry's CharSequence into a String, which may be empty.
        addRow("" + activity.ringtoneEntry.getText());
        activity.ringtoneEntry.setTextColor(activity.getResources().getColor(R.color.LightGrey));
        // While the entry is disabled, the ringtone row cannot be added a second time.
        activity.ringtoneEntry.setEnabled(false);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // The picker lists audio files from external storage; the result comes back to the
        // activity, not to this class.
        activity.startActivityForResult(intent, activity.ringtonePickCode);
    }
}
