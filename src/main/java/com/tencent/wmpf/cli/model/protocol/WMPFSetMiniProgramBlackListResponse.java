/*
 * Reply type for setting the mini program black list, passed through a Parcel with no fields
 * beyond those of AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetMiniProgramBlackListResponse extends AbstractWMPFSyncInvokeResponse {

  /**
   * Android requires this public static CREATOR for unmarshalling; createFromParcel routes to the
   * protected Parcel constructor.
   */
  public static final Parcelable.Creator<WMPFSetMiniProgramBlackListResponse> CREATOR =
      new Parcelable.Creator<WMPFSetMiniProgramBlackListResponse>() {
        @Override
        public WMPFSetMiniProgramBlackListResponse createFromParcel(Parcel in) {
          return new WMPFSetMiniProgramBlackListResponse(in);
        }

        @Override
        public WMPFSetMiniProgramBlackListResponse[] newArray(int size) {
          return new WMPFSetMiniProgramBlackListResponse[size];
        }
      };


  protected WMPFSetMiniProgramBlackListResponse(Parcel in) {
    super(in);
  }

  public WMPFSetMiniProgramBlackListResponse() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes only base-class state, which the Parcel constructor reads back through super(in).
    super.writeToParcel(dest, flags);
  }
}
