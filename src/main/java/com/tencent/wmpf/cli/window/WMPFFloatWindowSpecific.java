/*
 * Describes a floating window's size, corner radius, position and focus as a Parcelable value that
 * can be passed between processes. Width and height are kept separately for portrait and
 * landscape, and a dragged position sits beside the initial x and y. The public constructor sets
 * the starting state and setters adjust it. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order. equals and hashCode compare only the sizes, radius, initial
 * position and focus flag, so two objects that differ only in orientation, fixed flag or dragged
 * position count as equal.
 */
package com.tencent.wmpf.cli.window;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public final class WMPFFloatWindowSpecific implements Parcelable {

    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;
    private int landscapeWidth;
    private int landscapeHeight;
    private int portraitWidth;
    private int portraitHeight;
    private float cornerRadius;
    private int x;
    private int y;
    // Starts true and the public constructor leaves it so; only setFixed or a parcel read changes
    // it.
    private boolean isFixed = true;
    // Second position pair, seeded from x and y by the public constructor and changed afterwards
    // only through its setters or a parcel read.
    private int draggedX;
    private int draggedY;
    private boolean requestFocus;

    // The public constructor never sets this, so it stays 0, the value of PORTRAIT, until
    // setInitOrientation or a parcel read changes it.
    private int initOrientation;

    public int getLandscapeWidth() {
        return landscapeWidth;
    }

    public int getLandscapeHeight() {
        return landscapeHeight;
    }

    public int getPortraitWidth() {
        return portraitWidth;
    }

    public int getPortraitHeight() {
        return portraitHeight;
    }

    public void setLandscapeWidth(int landscapeWidth) {
        this.landscapeWidth = landscapeWidth;
    }

    public void setLandscapeHeight(int landscapeHeight) {
        this.landscapeHeight = landscapeHeight;
    }

    public void setPortraitWidth(int portraitWidth) {
        this.portraitWidth = portraitWidth;
    }

    public void setPortraitHeight(int portraitHeight) {
        this.portraitHeight = portraitHeight;
    }

    public int getInitOrientation() {
        return initOrientation;
    }

    public void setInitOrientation(int initOrientation) {
        this.initOrientation = initOrientation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The first two arguments become the portrait size, not the landscape one. For example, (300,
    // 500, 500, 300, 8f, 10, 20, false) gives a 300x500 portrait size and a 500x300 landscape
    // size, with both the initial and the dragged positions at (10, 20).
    public WMPFFloatWindowSpecific(int width, int height, int landscapeWidth, int landscapeHeight, float radius, int x, int y, boolean requestFocus) {
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
        this.portraitWidth = width;
        this.portraitHeight = height;
        this.cornerRadius = radius;
        this.x = x;
        this.y = y;
        draggedX = x;
        draggedY = y;
        this.requestFocus = requestFocus;
    }

    // Reads fields in exactly the order writeToParcel writes them, heights before widths. A change
    // on one side must be mirrored on the other, or values land in the wrong fields.
    private WMPFFloatWindowSpecific(Parcel in) {
        landscapeHeight = in.readInt();
        landscapeWidth = in.readInt();
        portraitHeight = in.readInt();
        portraitWidth = in.readInt();
        initOrientation = in.readInt();
        cornerRadius = in.readFloat();
        x = in.readInt();
        y = in.readInt();
        // readBooleanArray needs an array of the same length that was written, which is one
        // element here.
        boolean[] tmp = new boolean[1];
        in.readBooleanArray(tmp);
        requestFocus = tmp[0];
        draggedX = in.readInt();
        draggedY = in.readInt();
        // isFixed travels as an int, and any nonzero value is read as true.
        isFixed = in.readInt() != 0;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public boolean isRequestFocus() {
        return requestFocus;
    }

    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(landscapeHeight);
        dest.writeInt(landscapeWidth);
        dest.writeInt(portraitHeight);
        dest.writeInt(portraitWidth);
        dest.writeInt(initOrientation);
        dest.writeFloat(cornerRadius);
        dest.writeInt(x);
        dest.writeInt(y);
        boolean[] tmp = new boolean[1];
        tmp[0] = requestFocus;
        dest.writeBooleanArray(tmp);
        dest.writeInt(draggedX);
        dest.writeInt(draggedY);
        dest.writeInt(isFixed ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WMPFFloatWindowSpecific that = (WMPFFloatWindowSpecific) o;

        if (landscapeWidth != that.landscapeWidth) return false;
        if (landscapeHeight != that.landscapeHeight) return false;
        if (portraitWidth != that.portraitWidth) return false;
        if (portraitHeight != that.portraitHeight) return false;
        // Float.compare treats NaN as equal to itself and tells -0.0f apart from +0.0f, unlike ==.
        if (Float.compare(that.cornerRadius, cornerRadius) != 0) return false;
        if (x != that.x) return false;
        if (y != that.y) return false;
        return requestFocus == that.requestFocus;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal objects always hash alike. With every int
        // field 0, radius 0f and requestFocus true, each step multiplies 0 by 31 until the final
        // +1, giving 1.
        int result = landscapeWidth;
        result = 31 * result + landscapeHeight;
        result = 31 * result + portraitWidth;
        result = 31 * result + portraitHeight;
        // -0.0f compares equal to +0.0f under !=, so both radii contribute 0.
        result = 31 * result + (cornerRadius != +0.0f ? Float.floatToIntBits(cornerRadius) : 0);
        result = 31 * result + x;
        result = 31 * result + y;
        result = 31 * result + (requestFocus ? 1 : 0);
        return result;
    }

    public int getDraggedX() {
        return draggedX;
    }

    public void setDraggedX(int draggedX) {
        this.draggedX = draggedX;
    }

    public int getDraggedY() {
        return draggedY;
    }

    public void setDraggedY(int draggedY) {
        this.draggedY = draggedY;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    @Override
    public String toString() {
        return "WMPFFloatWindowSpecific{" +
                "landscapeWidth=" + landscapeWidth +
                ", landscapeHeight=" + landscapeHeight +
                ", portraitWidth=" + portraitWidth +
                ", portraitHeight=" + portraitHeight +
                ", cornerRadius=" + cornerRadius +
                ", initOrientation=" + initOrientation +
                ", x=" + x +
                ", y=" + y +
                ", isFixed=" + isFixed +
                ", draggedX=" + draggedX +
                ", draggedY=" + draggedY +
                ", requestFocus=" + requestFocus +
                '}';
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    // Android uses this to rebuild instances from a Parcel through the private constructor.
    public static final Creator<WMPFFloatWindowSpecific> CREATOR = new Creator<WMPFFloatWindowSpecific>() {
        @Override
        public WMPFFloatWindowSpecific createFromParcel(Parcel in) {
            return new WMPFFloatWindowSpecific(in);
        }

        @Override
        public WMPFFloatWindowSpecific[] newArray(int size) {
            return new WMPFFloatWindowSpecific[size];
        }
    };
}
