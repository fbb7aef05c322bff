/*
 * Receives APK checksum results and passes on the first whole-file SHA-256 entry in a form chosen
 * by kind. Kind 0 stores an encoded string in a SettableResult, kind 1 stores a hex string in the
 * given result, and any other kind hands an encoded string to a ChecksumReceiver. A null list, a
 * list with no SHA-256 entry, or any exception yields an empty string, except for kind 1, which
 * yields null.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumCallback implements PackageManager.OnChecksumsReadyListener {
	public final int kind;
	public final Object o;

	/**
	 * The no-argument form creates its own result holder and uses kind 0.
	 */
	public ChecksumCallback () {
		this.kind = 0;
		this.o = new SettableResult();
	}

	public ChecksumCallback (Object o, int i) {
		this.kind = i;
		this.o = o;
	}

	public final void onChecksumsReady (List<ApkChecksum> list) {
		switch (this.kind) {
			case 0:
				SettableResult objectRef = (SettableResult)this.o;
				if (list == null) {
					objectRef.set("");
				} else {
					try {
						for (ApkChecksum checksum : list) {
							if (checksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
								ByteEncoding encoding = ByteEncoding.STANDARD.compact();
								byte[] value = checksum.getValue();
								objectRef.set(encoding.encode(value.length, value));
								return;
							}
						}
					} catch (Throwable ignored) {
					}
					objectRef.set("");
				}
				return;
			case 1:
				ResultSlot callback = (SettableResult)this.o;
				if (list == null) {
					callback.set(null);
				} else {
					try {
						for (ApkChecksum hexChecksum : list) {
							if (hexChecksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
								byte[] hexValue = hexChecksum.getValue();
								char[] hexChars = new char[hexValue.length << 1];
								int pos = 0;
								for (byte b : hexValue) {
									char[] digits = HexDigits.DIGITS;
									// Masking with 0xff stops sign extension, so byte 0xA5 reads
									// as 165, which gives a high nibble of 10 and a low nibble of
									// 5, each looked up in HexDigits.DIGITS.
									int high = (b & 0xff) >>> 4;
									int next = pos + 1;
									hexChars[pos] = digits[high];
									// pos advances two slots per byte, which fills exactly the
									// array sized at twice the byte count.
									pos = next + 1;
									hexChars[next] = digits[b & 15];
								}
								callback.set(new String(hexChars));
								return;
							}
						}
						callback.set(null);
						return;
					} catch (Throwable failure) {
						callback.set(null);
						return;
					}
				}
				return;
			default:
				ChecksumReceiver receiver = (ChecksumReceiver)this.o;
				if (list == null) {
					receiver.accept("");
				} else {
					try {
						for (ApkChecksum apkChecksum : list) {
							if (apkChecksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
								ByteEncoding receiverEncoding = ByteEncoding.STANDARD.compact();
								byte[] receiverValue = apkChecksum.getValue();
								receiver.accept(receiverEncoding.encode(receiverValue.length, receiverValue));
								return;
							}
						}
					} catch (Throwable ignored) {
					}
					receiver.accept("");
				}
		}
	}
}
