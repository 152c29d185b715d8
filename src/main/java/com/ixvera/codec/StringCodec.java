/*
 * Decodes a reply as text. It skips one leading byte and turns every remaining byte into a String
 * using the platform default charset.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.profile.data.DecoderData;

public final class StringCodec extends DefaultCommandEntity {

  public StringCodec() {
    super(20483, 0, String.class);
  }

  @Override
  public final Object decode(DecoderData d) {
    d.popIntValue(17);
    return new String(d.popData(d.size() - d.getOffset()).getValue());
  }
}
