// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the crop shape option.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum CropShape {RECTANGLE}
}
