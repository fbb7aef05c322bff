/*
 * Declares a remote-callable contract for configuring an ad loader. Setters take listeners, option
 * objects and custom-format callbacks, createAdLoader receives a target and a zzr request parcel,
 * and getInfo returns an AdLoaderInfo. Because it extends IInterface, any implementation must also
 * supply asBinder.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbma;
import com.google.android.gms.internal.ads.zzbsi;

public interface AdManagerCreator extends IInterface {

  void createAdLoader(AdLoaderTarget context, zzr adRequestParcel);

  AdLoaderInfo getInfo();

  void setAdListener(AdListenerBinder adListener);

  void setAppEventListener(AppEventBinder appEventListener);

  void setCorrelationIdProvider(CorrelationIdSource correlationIdProvider);

  /**
   * Each custom format pairs a formatId with one listener for loaded ads and one for clicks.
   */
  void registerCustomFormat(String formatId, CustomFormatLoadedListener loadedListener, CustomFormatClickListener clickListener);

  void setAdClickListener(AdClickBinder adClickListener);

  void setAdMetadataListener(zzbma adMetadataListener);

  void setPlayerCallback(PlayerCallback playerEventListener);

  void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions);

  void setNativeAdOptions(zzbsi nativeAdOptions);

  void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions);

  void setCallbackListener(CallbackListener listener);
}
