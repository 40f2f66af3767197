/*
 * Reassembles downstream packets from a byte stream that arrives in arbitrary chunks. append adds
 * bytes to buffer, then parsePacket extracts every complete packet and hands it to the
 * WupBufferSink, keeping any partial tail for the next append. mTlvMode picks the parser. A normal
 * WNS packet sets that mode from its flag word, so one packet can switch the stream into one of
 * two TLV framings until a TLV frame marked last switches it back. An optional HTTP header in
 * front of a WNS packet is stripped, framing errors raise WnsSocketExecption with code 517, and
 * reset discards buffered bytes and returns to normal mode.
 */
package com.tencent.wns.session;

import com.tencent.base.data.Convert;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.util.BufferUtil;

public class WupBuffer {

	private static String TAG = "WupBuffer";

	/** 粘包数据 */
	byte[] buffer = null;

	/** 当前指针 */
	int position = 0;

    /**
     * mTlvMode values: 0 parses plain length-prefixed WNS packets, 1 the TLV frame with its length
     * at offset 0, and 2 the TLV frame with a leading byte and a trailing byte.
     */
    private static final int TLB_NOT_USE = 0;
    private static final int TLV_ORIGINAL = 1;
    private static final int TLV_V2 = 2;

	private WupBufferSink mSink = null;
	private int mTlvMode = TLB_NOT_USE;

	/**
	 * Flag-word bits tested in parseNormalPacket; TLV_NEW_MASK is checked first, so a word with
	 * both bits set selects TLV_V2.
	 */
	private static final int TLV_MASK = 0x10;
    private static final int TLV_NEW_MASK = 524288; //0x80000 //第19个bit置"1"表示是新的tlv

	/**
	 * Field sizes of a TLV frame; the low two bits of its flag byte mark the last frame and a
	 * compressed payload.
	 */
	private static final int TLV_FLAG_LENGTH = 1;
	private static final int TLV_LEN_LENGTH = 4;
	private static final int TLV_UNCOMPRESS_LEN_LENGTH = 4;
	private static final int TLV_FLAG_LAST_MASK = 0x01;
	private static final int TLV_FLAG_COMPRESS_MASK = 0x02;
	private static final int TLV_FLAG_UNCOMPRESS_MASK = 0x00;

    private static final int SHORT_LENGTH = 2;
    private static final int INTEGER_LENGTH = 4;
    /**
     * Byte offsets inside a WNS packet: the version byte at 8, the 32-bit flag word at 10, and at
     * 26 a 16-bit length that precedes a variable-size block.
     */
    private static final int WNS_CONTENT_VERSION_POS = 64/8;
    private static final int WNS_CONTENT_FLAG_POS = 80/8;
    private static final int WNS_CONTENT_B2_LENGTH_POS = 26;

    /**
     * With fewer bytes than this, the length field read by getPacketLen is not yet complete, so
     * parsing waits.
     */
    private static final int MIN_TCP_PACKAGE_HEADER_LENGTH = 8;

    /**
     * Limit on bytes buffered while no end of an HTTP header has been found; beyond it the stream
     * is rejected.
     */
    private static final int MAX_HTTP_PACKAGE_HEADER_LENGTH = 2048;

	/**
	 * sink 为空会导致收到包不做任何处理直接丢弃
	 */
	public WupBuffer(WupBufferSink sink, int bufferSize) {
		mSink = sink;
		// If allocation fails, buffer stays null and append then ignores all data.
		try {
			buffer = new byte[bufferSize];
		} catch (OutOfMemoryError e) {
			WnsLog.e(TAG, "WupBuffer init failed", e);
		}
	}

	/** 移除当前包头到游标位置 */
	private void removeToBegin(int size) {
		if (buffer == null)
			return;

		// Shifts the unparsed tail to the front; e.g. position 10 and size 6 copy bytes 6..9 to
		// 0..3 and leave position 4.
		int remainSize = position - size;
		position = 0;

		for (int i = 0; i < remainSize; ++i) {
			buffer[position++] = buffer[size + i];
		}

		return;
	}

	/** 增加新数据到粘包 */
	public void append(byte[] newBuffer) throws WnsSocketExecption {
		if (buffer == null)
			return;
		int length = newBuffer.length;
		// When free space is short, the array is replaced by one sized exactly to the content, so
		// it only grows and a later append may grow it again.
		if (buffer.length - position < length) {
			try {
				byte[] disk = new byte[position + length];
				System.arraycopy(buffer, 0, disk, 0, position);
				System.arraycopy(newBuffer, 0, disk, position, length);
				buffer = disk;
				position += length;
			} catch (OutOfMemoryError e) {
				// On OutOfMemoryError the new bytes are dropped, yet parsing still runs over what
				// was already buffered.
				WnsLog.e(TAG, "append new byte fail", e);
			}
		} else {
			System.arraycopy(newBuffer, 0, buffer, position, length);
			position += length;
		}

		parsePacket();
	}

	/** 解析收到的粘包 */
	private void parsePacket() throws WnsSocketExecption {
		// Loops because one append can complete several packets: each parser returns true after
		// consuming a packet and false when it must wait. mTlvMode is re-read on each pass because
		// a parser may have changed it.
		while (true) {
			boolean bRet = true;

            switch (mTlvMode) {
            case TLV_ORIGINAL:
                bRet = parseTlvPacket();
                break;
            case TLV_V2:
                bRet = parseNewTlvPacket();
                break;
            case TLB_NOT_USE:
            default:
                bRet = parseNormalPacket();
                break;
            }

			if (!bRet) {
				break;
			}
		}
	}

	/**
	 * @return getPacketLen()
	 * @throws WnsSocketExecption
	 *             if wrong packet
	 */
	private long getPacketLen() throws WnsSocketExecption {
		// -1 means wait for more data; the length is read from the four bytes after the first
		// four, so 8 bytes are needed.
		if (position < MIN_TCP_PACKAGE_HEADER_LENGTH) {
			if (position != 0)
				WnsLog.i(TAG, "getPacketLen [position = " + position
						+ "] < TCP_PACKAGE_HEADER_LENGTH(" + MIN_TCP_PACKAGE_HEADER_LENGTH + ")");
			return -1;
		}

		// An HTTP header may precede the WNS packet; until its end is found, up to 2048 bytes are
		// buffered before the stream is rejected.
		if (BufferUtil.isHttpHead(buffer)) {
			int httpHeadEndPos = BufferUtil.findHttpHeaderEndFromByte(buffer);
			if (httpHeadEndPos <= 0) {
				if (position > MAX_HTTP_PACKAGE_HEADER_LENGTH) {
					WnsLog.i(TAG, "HTTP CONTENT : " + Convert.bytesToASCIIString(buffer, MAX_HTTP_PACKAGE_HEADER_LENGTH));
					throw new WnsSocketExecption(
							"wrong packet，cannot find http header end", 517);
				} else {
					return -1;
				}
			} else {
				// Drops the header bytes so the WNS packet starts at offset 0, then checks again
				// that enough bytes remain.
				removeToBegin(httpHeadEndPos -1);
				if (position < MIN_TCP_PACKAGE_HEADER_LENGTH) {
					return -1;
				}
			}
		}

		// After any HTTP header the buffer must begin with a WNS head, otherwise an exception ends
		// parsing.
		if (!BufferUtil.isWNSHead(buffer)) {
			WnsLog.i(TAG, "no wns head: " + Convert.bytesToHexStr(buffer, MAX_HTTP_PACKAGE_HEADER_LENGTH));
			throw new WnsSocketExecption("wrong packet，no wns head", 517);
		}

		return Convert.bytesToUint(buffer, INTEGER_LENGTH);
	}

	/** 解析包类型 */
	private boolean parseNormalPacket() throws WnsSocketExecption {

		// Read on every call, so a changed setting applies to the next packet.
		int maxPacketSize = (int) ConfigManager.getInstance().getSetting().getLong("MaxPacketSize");

		// 先把包头部分解析出来
		long packetLen = getPacketLen();
		if (packetLen == -1) {
			return false;
		}

		// The length must lie between 8 and MaxPacketSize; an oversized declared length throws
		// instead of waiting.
		if (packetLen < MIN_TCP_PACKAGE_HEADER_LENGTH
				|| packetLen > maxPacketSize) {
			throw new WnsSocketExecption("[wrong packetlen = " + packetLen + "]", 517);
		} else if (packetLen > position) { // 数据还没读取完
			// While the body is still arriving and the content version is 4 or higher, the
			// sequence number is read early and passed to OnAddTimeOut. This repeats on each
			// append until the packet is complete.
			if (position >= WNS_CONTENT_B2_LENGTH_POS) {
				int wnsContentVersion = buffer[WNS_CONTENT_VERSION_POS];
				if (wnsContentVersion < 4) {
					return false;
				}
				int wnsContentB2Length = Convert.bytesToShort(buffer, WNS_CONTENT_B2_LENGTH_POS);
				
				// Example: a 16-bit value of 10 at offset 26 gives a 38-byte header, so the
				// sequence number sits at 42 and at least 46 bytes must be buffered before it is
				// read.
				int wupPacketHeaderLen = WNS_CONTENT_B2_LENGTH_POS + SHORT_LENGTH + wnsContentB2Length;

				// 序列号(4字节)位于包头之后的4字节处, 需要收齐才能读取
				if (wnsContentB2Length >= 0
						&& position >= (wupPacketHeaderLen + INTEGER_LENGTH + INTEGER_LENGTH)) {
					WnsLog.i(TAG, "[package size = " + packetLen
							+ " position = " + position + "]");
					int wnsContentSeqNumPos = WNS_CONTENT_B2_LENGTH_POS +
											  SHORT_LENGTH +
											  wnsContentB2Length +
											  INTEGER_LENGTH;
					
					int messageSeq = Convert.bytesToInt(buffer, wnsContentSeqNumPos);
					if (mSink != null)
						mSink.OnAddTimeOut(messageSeq);
				}
			}
		} else {
			// 标志位从第11个byte开始解析
            int intArray = Convert.bytesToInt(buffer, WNS_CONTENT_FLAG_POS);
            // The flag word decides how the bytes after this packet are framed; this packet itself
            // is still delivered whole.
            if ((intArray & TLV_NEW_MASK) == TLV_NEW_MASK) {
                mTlvMode = TLV_V2;
            } else if ((intArray & TLV_MASK) == TLV_MASK) {
                mTlvMode = TLV_ORIGINAL;
            } else {
                mTlvMode = TLB_NOT_USE;
            }

			WnsLog.i(TAG, "parseNormalPacket [packetLen = " + packetLen
					+ "]");
			// The packet is copied out before removeToBegin overwrites the start of buffer.
			byte[] oneDownstreamData = new byte[(int) packetLen];
			// 将粘包中的一包数据递交解释
			System.arraycopy(buffer, 0, oneDownstreamData, 0,
					oneDownstreamData.length);

			if (mSink != null)
				mSink.OnRecvDownStream(oneDownstreamData);

			// 将粘包中已经解包的内容移除
			removeToBegin((int) packetLen);

			return true;
		}

		return false;
	}

	/** 解析New Tlv包类型 */
	private boolean parseNewTlvPacket() throws WnsSocketExecption {

		int maxPacketSize = (int) ConfigManager.getInstance().getSetting().getLong("MaxPacketSize");
		
		// Frame layout: one leading byte, a 4-byte length at offset 1 counting the whole frame, a
		// flag byte at 5, an optional 4-byte uncompressed length at 6, the payload, and one
		// trailing byte; 6 bytes are needed to read the length and flag.
		if(position < (TLV_FLAG_LENGTH + TLV_LEN_LENGTH + TLV_FLAG_LENGTH)) {
			return false;
		}

		// 1.长度的保持了原先的长度（这个长度包含它本身的4个字节长度+ [原包长+4(如果压缩过需要)]+TLV包体（包含TLV_TAIL））
		// 2.解压前长度包含b2包(length+b2+tlv_tail)

		int packetLen = Convert.bytesToInt(buffer, TLV_FLAG_LENGTH);
		// 最小长度: 首字节 + 长度 + 标志 + 尾部1字节
		if (packetLen < (TLV_FLAG_LENGTH + TLV_LEN_LENGTH + TLV_FLAG_LENGTH + 1) || packetLen > maxPacketSize) {
			throw new WnsSocketExecption("parseNewTlvPacket() [wrong packetlen = " + packetLen + "]", 517);
		} else if (packetLen > position) { // 数据还没读取完
			return false;
		} else {
			int header = 0;
			int unCompressLen = 0;

			boolean isLast = false;
			boolean isCompressed = false;
			
			byte flag = buffer[(TLV_FLAG_LENGTH + TLV_LEN_LENGTH)]; // tlv 头部标志
			if ((flag & TLV_FLAG_LAST_MASK) == TLV_FLAG_LAST_MASK) { // 是最后TLV包
				isLast = true;
				// The mode switches back before delivery, so the next loop pass parses a normal
				// packet.
				mTlvMode = TLB_NOT_USE; // 最后1包的话TLV模式重置为非TLV模式
			} 

			if ((flag & TLV_FLAG_COMPRESS_MASK) == TLV_FLAG_COMPRESS_MASK) {
				isCompressed = true;
				header = (TLV_FLAG_LENGTH + TLV_LEN_LENGTH + TLV_FLAG_LENGTH + TLV_UNCOMPRESS_LEN_LENGTH);
			} else {
				isCompressed = false;
				header = (TLV_FLAG_LENGTH + TLV_LEN_LENGTH + TLV_FLAG_LENGTH);
			}

			if (isCompressed) {
				// 解压前長度
				unCompressLen = Convert.bytesToInt(buffer, header - TLV_UNCOMPRESS_LEN_LENGTH);
			}

			if (unCompressLen > maxPacketSize) {
				throw new WnsSocketExecption("parseNewTlvPacket() wrong unCompressLen = " + unCompressLen, 517);
			}

			// Example: packetLen 100 with the compress bit gives header 10 and an 89-byte payload
			// at offset 10; without it, header 6 and 93 bytes. The trailing byte is excluded.
			int compressLen = packetLen - header - 1; // 真实原始数据(包含tlv
														// head+body+tlv
														// tail)
			WnsLog.i(TAG, "parseNewTlvPacket [packetLen = " + packetLen + ",compressLen = "
					+ compressLen + ", unCompressLen = " + unCompressLen + ",isCompressed = " + isCompressed+",isLast = "+isLast+"]");

			byte[] oneDownstreamData = new byte[compressLen];
			System.arraycopy(buffer, header, oneDownstreamData, 0,
							 compressLen);

			boolean decodeWnsPkg = false;
			if (mSink != null) {
				decodeWnsPkg = mSink.OnRecvTlv(isCompressed, isLast, unCompressLen, oneDownstreamData);
			}

			// A false result, including when mSink is null, leaves the frame in buffer and raises
			// an exception.
			if (!decodeWnsPkg) {
				WnsLog.i(TAG, "tlv new packet decode error: " + Convert.bytesToHexStr(buffer, packetLen));
				throw new WnsSocketExecption("tlv new packet decode error", 517);
			}

			// 将粘包中已经解包的内容移除
			removeToBegin(packetLen);

			return true;
		}
	}
	
	/** TLV解析包类型 */
	private boolean parseTlvPacket() throws WnsSocketExecption {

		int maxPacketSize = (int) ConfigManager.getInstance().getSetting().getLong("MaxPacketSize");

		// 1.长度的保持了原先的长度（这个长度包含它本身的4个字节长度+ [原包长+4(如果压缩过需要)]+TLV包体（包含TLV_TAIL））
		// 2.解压前长度包含b2包(length+b2+tlv_tail)

		if(position < (4+1)) {
			return false;
		}
		
		int packetLen = Convert.bytesToInt(buffer);
		if (packetLen < 5
				|| packetLen > maxPacketSize) {
			throw new WnsSocketExecption(
					"parseTlvPacket() [wrong packetlen = " + packetLen + "]",517);
		} else if (packetLen > position) { // 数据还没读取完
			return false;
		} else {
			int header = 0;
			int unCompressLen = 0;

			boolean isLast = false;
			boolean isCompressed = false;

			byte flag = buffer[TLV_LEN_LENGTH]; // tlv 头部标志
			if ((flag & TLV_FLAG_LAST_MASK) == TLV_FLAG_LAST_MASK) { // 是最后TLV包
				isLast = true;
				mTlvMode = TLB_NOT_USE; // 最后1包的话TLV模式重置为非TLV模式
			}

			if ((flag & TLV_FLAG_COMPRESS_MASK) == TLV_FLAG_COMPRESS_MASK) {
				isCompressed = true;
				header = (TLV_LEN_LENGTH + TLV_FLAG_LENGTH + TLV_UNCOMPRESS_LEN_LENGTH);
			} else {
				isCompressed = false;
				header = (TLV_LEN_LENGTH + TLV_FLAG_LENGTH);
			}

			if (isCompressed) {
				// 解压前長度
				unCompressLen = Convert.bytesToInt(buffer, header - 4);
			}

			if (unCompressLen > maxPacketSize) {
				throw new WnsSocketExecption(
						"parseTlvPacket() wrong unCompressLen = "
								+ unCompressLen, 517);
			}

			// Example: packetLen 50 with the compress bit gives header 9 and a 41-byte payload at
			// offset 9; without it, header 5 and 45 bytes.
			int compressLen = packetLen - header; // 真实原始数据(包含tlv
													// head+body+tlv
													// tail)
			WnsLog.i(TAG, "parseTlvPacket [packetLen = " + packetLen
					+ ",compressLen = " + compressLen + ", unCompressLen = "
					+ unCompressLen + ",isCompressed = " + isCompressed+",isLast = "+isLast+"]");

			byte[] oneDownstreamData = new byte[compressLen];
			System.arraycopy(buffer, header, oneDownstreamData, 0,
							 oneDownstreamData.length);
			
			
			boolean decodeWnsPkg = false;
			if(mSink!=null) {
				decodeWnsPkg= mSink.OnRecvTlv(isCompressed, isLast, unCompressLen, oneDownstreamData);
			}

			
			if(!decodeWnsPkg) {
			  WnsLog.i(TAG, "tlv packet decode error: " + Convert.bytesToHexStr(buffer, packetLen));
			  throw new WnsSocketExecption("tlv packet decode error", 517);
			}

			// 将粘包中已经解包的内容移除
			removeToBegin(packetLen);

			return true;
		}
	}

	/**
	 * Buffered bytes stay in the array but are ignored, since parsing only looks below position.
	 */
	public void reset() {
		position = 0;
		mTlvMode = TLB_NOT_USE;
	}
}
