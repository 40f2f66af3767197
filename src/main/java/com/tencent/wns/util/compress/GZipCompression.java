/*
 * Compresses and decompresses byte arrays in gzip format entirely in memory, using java.util.zip
 * streams over byte-array buffers. Both methods catch an IOException, print its stack trace and
 * return null instead of throwing, so callers must check for null.
 */
package com.tencent.wns.util.compress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipCompression implements ICompression {

	@Override
	public byte[] compress(byte[] data) {
		GZIPOutputStream ostream = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The BufferedOutputStream sits between the gzip stream and baos, so compressed bytes
			// reach baos only after finish and flush have run; reading baos any earlier would give
			// a cut-off stream.
			ostream = new GZIPOutputStream(new BufferedOutputStream(baos));
			ostream.write(data);
			// write the gzip trailer and push the buffered bytes into baos
			ostream.finish();
			ostream.flush();
			return baos.toByteArray();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (ostream != null) {
				try {
					// This runs on both the success and the error path; toByteArray has already
					// copied the result, so closing afterwards does not change what is returned.
					ostream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}

		return null;
	}

	@Override
	public byte[] decompress(byte[] data) {
		GZIPInputStream in = null;
		ByteArrayOutputStream out = null;

		try {
			in = new GZIPInputStream(new BufferedInputStream(new ByteArrayInputStream(data)));
			// Sized to the compressed length as a starting capacity; the buffer grows as inflated
			// bytes arrive.
			out = new ByteArrayOutputStream(data.length);

			byte[] buffer = new byte[1024];
			while (true) {
				int len = in.read(buffer);
				// read returns -1 once the gzip data is exhausted; corrupt input raises an
				// IOException instead, and the method then returns null.
				if (len <= 0) {
					break;
				}

				out.write(buffer, 0, len);
			}

			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

}
