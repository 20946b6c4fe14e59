package com.selmenia.extendedtouchview;

/** Defines resource identifiers referenced in the AndroidManifest.xml and layout files.
	Updated automatically whenever the project is built. Do not change values here.
 */
public final class R {
	
	/** Defines resource identifiers for styleable objects.
	 */
	public static final class styleable {
		/** Needed by ExtendedTouchView. Contains all attributes available for that View Group.
		    In this case they're touchWidth and touchHeight in pixels.
		 */
		public static final int[] ExtendedTouchView = new int[] { 0x7f0100dc, 0x7f0100dd };

		/** Identifies the index of touchWidth inside the array referenced by ExtendedTouchView.
		 */
		public static final int ExtendedTouchView_touchWidth = 0;

		/** Identifies the index of touchHeight inside the array referenced by ExtendedTouchView.
		 */
		public static final int ExtendedTouchView_touchHeight = 1;
	};
	
	/** Defines resource identifiers for attributes used in styleable objects.
	 */
	public static final class attr {
		/**Specifies the extra width on both sides available for touch events. In pixels.
		 */
	    public static final int touchWidth=0x7f0100dc;

		/**Specifies the extra height on both sides available for touch events. In pixels.
		 */
	    public static final int touchHeight=0x7f0100dd;
	};
	
}
