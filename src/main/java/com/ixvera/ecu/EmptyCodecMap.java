/*
 * A map from indication tags to indication entities that adds no entries or behaviour of its own.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.IndicationEntity;

import java.util.HashMap;

public class EmptyCodecMap extends HashMap<Indication.Tag, IndicationEntity> {

}
