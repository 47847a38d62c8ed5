package pip.camera.photo.truecaller.dialer.ios.paid;

class MoreAppsErrorListener implements com.a.b.x {
	final MoreAppsLoadTask task;

	MoreAppsErrorListener(MoreAppsLoadTask paramMoreAppsLoadTask) {
		task = paramMoreAppsLoadTask;
	}

	/**
	 * Errors are ignored, and the list keeps any items it already has.
	 */
	@Override
	public void a(com.a.b.ad paramError) {
	}
}
