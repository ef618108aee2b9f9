package com.aldaren.photocollagemaker.tabindicator;

public interface TabIconProvider {
	/**
	 * get the icon source of a tab, passed to the image loader
	 * 
	 * @param position
	 * @return icon source
	 */
	public Object getTabIcon(int position);
}
