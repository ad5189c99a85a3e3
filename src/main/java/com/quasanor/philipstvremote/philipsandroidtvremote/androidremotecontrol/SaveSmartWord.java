/*
 * One list row for SaveSmartWordAdapter: a text plus either an image resource id or a DeviceInfo,
 * and an associated class. The constructor used decides which of these are set; the others stay
 * null or keep the no-image marker.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

public class SaveSmartWord {
   /**
    * -1 means no image. hasImage compares against it, so rows built with the text-only or
    * DeviceInfo constructor report hasImage false.
    */
   private static final int No_Image_Provided = -1;
    private int mImageResourceId = No_Image_Provided;
    private Class mClassName;

    public DeviceInfo mDeviceInfo;

    private final String mText;

    public SaveSmartWord(String word1) {
        mText = word1;

    }

    public SaveSmartWord(String word1, int image_resourse, Class classname) {

        mText = word1;
        mImageResourceId = image_resourse;

        mClassName=classname;
    }
    public SaveSmartWord(String word1, DeviceInfo deviceInfo, Class classname) {

        mDeviceInfo = deviceInfo;
        mText = word1;
        mClassName=classname;
    }

    public DeviceInfo retrieveDviceInfo() {
        return mDeviceInfo;
    }
    public String getmText() {
        return mText;
    }

    public Class retrieveClassName()
    {
        return mClassName;
    }
    int getImageResourceId() {
        return mImageResourceId;
    }
    boolean hasImage() {
        return mImageResourceId != No_Image_Provided;
    }
}
