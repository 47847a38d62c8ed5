/*
 * Copies each reported offset straight onto a layout's alpha, so the layout fades as the offset
 * changes. Android treats alpha 0 as transparent and 1 as opaque.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.widget.LinearLayout;

class LayoutAlphaListener implements OnOffsetChangeListener {
  final LinearLayout layout;
  final IncomingCallerScreen screen;

  LayoutAlphaListener(IncomingCallerScreen screen, LinearLayout layout) {
    this.screen = screen;
    this.layout = layout;
  }

  @Override
  public void onOffsetChanged(float offset) {
    this.layout.setAlpha(offset);
  }
}
