package com.ixvera.ecu;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;

import java.util.HashMap;

/**
 * Starts empty. This class puts no entries.
 */
public class EmptyCodecMap extends HashMap<Command.Tag, CommandEntity> {

}
