/*
 * Keeps a local point in step with one analog-value object held by the BACSvr server layer,
 * addressed by instanceNumber. Local slot edits go outward through changed, which picks regPoint,
 * setPriorityIn, writeDefault or BACSvr.setAVOutofService by slot name. updatePoint pulls the
 * server's copy back into the slots through the shared BACSvr.params_AV record, then recomputes
 * level and ovr from the sixteen priority inputs. Registration claims an entry in the static
 * BACSvrPoint.AV table and refuses one already held by another point. Most server calls are
 * skipped when the instance is not below BACServerNetwork.svrCount_av.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * The in1..in16 fields act as a sixteen-entry priority array in which NaN marks an empty entry,
 * with relinquishDefault as the separate fallback value sent to the server.
 */
public class BACServerAV extends BACSvrPoint {

  /**
   * Output value, copied from BACSvr.params_AV.out by updatePoint whenever it differs.
   */
  public float out;

  /**
   * Priority 1 input, written by manualLifeSafety and cleared to NaN by manualLifeSafetyAuto; a
   * valid value here also sets ovr.
   */
  public float in1;

  public float in2;

  public float in3;

  public float in4;

  public float in5;

  public float in6;

  public float in7;

  /**
   * Priority 8 input, written by manualOperator; along with in1 it is one of only two inputs that
   * set ovr when they win.
   */
  public float in8;

  public float in9;

  public float in10;

  public float in11;

  public float in12;

  public float in13;

  public float in14;

  public float in15;

  /**
   * Priority 16 input, the lowest, written by set.
   */
  public float in16;

  /**
   * Fallback value pushed by writeDefault and refreshed from the server's relDefault.
   */
  public float relinquishDefault;

  /**
   * Byte flag, 0 or 1, normalized before it is sent and compared against the server's value
   * converted by intToBool.
   */
  public byte outOfService;

  /**
   * 1 when the winning priority found by updatePoint is 1 or 8, otherwise 0.
   */
  public byte ovr;

  /**
   * Number of the first valid input from in1 down, or 17 when all sixteen are invalid.
   */
  public float level;

  /**
   * Writes priority 1 through setFloat rather than by assigning the field directly.
   */
  public void manualLifeSafety(float v) {
    setFloat(KitConst.slotBACServerAV_in1, v);
  }

  public void manualLifeSafetyAuto() {
    // Storing NaN empties priority 1, so the level scan moves on to lower priorities.
    setFloat(KitConst.slotBACServerAV_in1, Float.NaN);
  }

  public void manualOperator(float v) {
    setFloat(KitConst.slotBACServerAV_in8, v);
  }

  public void manualOperatorAuto() {
    setFloat(KitConst.slotBACServerAV_in8, Float.NaN);
  }

  /**
   * Writes the lowest priority, so any valid value in in1..in15 still takes precedence in the
   * level scan.
   */
  public void set(float v) {
    setFloat(KitConst.slotBACServerAV_in16, v);
  }

  public void changed(Slot slot) {
    super.changed(slot);
    // Nothing is dispatched until isConfigOk reports a usable configuration, although
    // super.changed has already run.
    if (isConfigOk() == 0) {
      return;
    }
    // Slot names are compared by reference against the KitConst strings, so only those exact
    // StrRef instances match.
    boolean regSlot = slot.name == KitConst.str25;
    if (regSlot || (slot.name == KitConst.str26)) {
      regPoint();
    } else if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0) {
      // While onPointUpdate is 1, the edit is not pushed to BACSvr, so slot writes made under that
      // flag stay local.
      if (onPointUpdate != 1) {
        setPriorityIn(slot.name);
      }
    } else if (slot.name == KitConst.str27) {
      if (onPointUpdate != 1) {
        writeDefault();
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      }
    } else if (slot.name == KitConst.str28) {
      if (onPointUpdate != 1) {
        // The byte flag is turned into exactly 0 or 1 before it reaches the server call.
        BACSvr.setAVOutofService(instanceNumber, outOfService != 0 ? 1 : 0);
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      }
    }
  }

  public void updatePoint() {
    // Instances at or above svrCount_av are skipped entirely, leaving status untouched.
    if (isValidMaxInstance(instanceNumber) == 0) {
      return;
    }
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    // A result of -1 means the server has no such object. Otherwise every value read below comes
    // from BACSvr.params_AV after this lookup, so those values belong to this instance only as
    // long as nothing refills that shared record first.
    boolean pointFound = (BACSvr.getPointAV(instanceNumber) == (-1)) ? false
        : true;
    if (pointFound) {
      // objName is overwritten from the server only when initObjName is not 1, and changed is
      // fired for it so the new name is handled like a normal slot edit.
      if (initObjName != 1) {
        StrRef svrName = BACSvr.params_AV.name;
        boolean sameName = Str_n.equals(Buf_n.toStr(objName, Sys.context), svrName, Sys.context) != 0;
        boolean nameChanged = !sameName;
        if (nameChanged) {
          objName.copyFromStr(svrName);
          changed(KitConst.slotBACSvrPoint_objName);
        }
      }
      // 2143289343 (0x7fc00000) is the bit pattern of the canonical NaN
      boolean outChanged = VmUtil.floatNE(BACSvr.params_AV.out, out);
      // floatNE decides whether a write is needed, so an unchanged value causes no setFloat call.
      if (outChanged) {
        // A server value with the canonical NaN bits is stored as Float.NaN. Any other value is
        // copied as it is, including a NaN with a different bit pattern.
        boolean outIsNaN = Sys_n.floatToBits(BACSvr.params_AV.out, Sys.context) == 2143289343;
        if (outIsNaN) {
          setFloat(KitConst.slotBACServerAV_out, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_out, BACSvr.params_AV.out);
        }
      }
      // The same compare-then-copy step repeats for in1 through in16 and for relDefault, each step
      // writing only its own slot.
      boolean in1Changed = VmUtil.floatNE(BACSvr.params_AV.in1, in1);
      if (in1Changed) {
        boolean in1IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in1, Sys.context) == 2143289343;
        if (in1IsNaN) {
          setFloat(KitConst.slotBACServerAV_in1, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in1, BACSvr.params_AV.in1);
        }
      }
      boolean in2Changed = VmUtil.floatNE(BACSvr.params_AV.in2, in2);
      if (in2Changed) {
        boolean in2IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in2, Sys.context) == 2143289343;
        if (in2IsNaN) {
          setFloat(KitConst.slotBACServerAV_in2, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in2, BACSvr.params_AV.in2);
        }
      }
      boolean in3Changed = VmUtil.floatNE(BACSvr.params_AV.in3, in3);
      if (in3Changed) {
        boolean in3IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in3, Sys.context) == 2143289343;
        if (in3IsNaN) {
          setFloat(KitConst.slotBACServerAV_in3, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in3, BACSvr.params_AV.in3);
        }
      }
      boolean in4Changed = VmUtil.floatNE(BACSvr.params_AV.in4, in4);
      if (in4Changed) {
        boolean in4IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in4, Sys.context) == 2143289343;
        if (in4IsNaN) {
          setFloat(KitConst.slotBACServerAV_in4, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in4, BACSvr.params_AV.in4);
        }
      }
      boolean in5Changed = VmUtil.floatNE(BACSvr.params_AV.in5, in5);
      if (in5Changed) {
        boolean in5IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in5, Sys.context) == 2143289343;
        if (in5IsNaN) {
          setFloat(KitConst.slotBACServerAV_in5, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in5, BACSvr.params_AV.in5);
        }
      }
      boolean in6Changed = VmUtil.floatNE(BACSvr.params_AV.in6, in6);
      if (in6Changed) {
        boolean in6IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in6, Sys.context) == 2143289343;
        if (in6IsNaN) {
          setFloat(KitConst.slotBACServerAV_in6, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in6, BACSvr.params_AV.in6);
        }
      }
      boolean in7Changed = VmUtil.floatNE(BACSvr.params_AV.in7, in7);
      if (in7Changed) {
        boolean in7IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in7, Sys.context) == 2143289343;
        if (in7IsNaN) {
          setFloat(KitConst.slotBACServerAV_in7, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in7, BACSvr.params_AV.in7);
        }
      }
      boolean in8Changed = VmUtil.floatNE(BACSvr.params_AV.in8, in8);
      if (in8Changed) {
        boolean in8IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in8, Sys.context) == 2143289343;
        if (in8IsNaN) {
          setFloat(KitConst.slotBACServerAV_in8, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in8, BACSvr.params_AV.in8);
        }
      }
      boolean in9Changed = VmUtil.floatNE(BACSvr.params_AV.in9, in9);
      if (in9Changed) {
        boolean in9IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in9, Sys.context) == 2143289343;
        if (in9IsNaN) {
          setFloat(KitConst.slotBACServerAV_in9, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in9, BACSvr.params_AV.in9);
        }
      }
      boolean in10Changed = VmUtil.floatNE(BACSvr.params_AV.in10, in10);
      if (in10Changed) {
        boolean in10IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in10, Sys.context) == 2143289343;
        if (in10IsNaN) {
          setFloat(KitConst.slotBACServerAV_in10, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in10, BACSvr.params_AV.in10);
        }
      }
      boolean in11Changed = VmUtil.floatNE(BACSvr.params_AV.in11, in11);
      if (in11Changed) {
        boolean in11IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in11, Sys.context) == 2143289343;
        if (in11IsNaN) {
          setFloat(KitConst.slotBACServerAV_in11, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in11, BACSvr.params_AV.in11);
        }
      }
      boolean in12Changed = VmUtil.floatNE(BACSvr.params_AV.in12, in12);
      if (in12Changed) {
        boolean in12IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in12, Sys.context) == 2143289343;
        if (in12IsNaN) {
          setFloat(KitConst.slotBACServerAV_in12, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in12, BACSvr.params_AV.in12);
        }
      }
      boolean in13Changed = VmUtil.floatNE(BACSvr.params_AV.in13, in13);
      if (in13Changed) {
        boolean in13IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in13, Sys.context) == 2143289343;
        if (in13IsNaN) {
          setFloat(KitConst.slotBACServerAV_in13, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in13, BACSvr.params_AV.in13);
        }
      }
      boolean in14Changed = VmUtil.floatNE(BACSvr.params_AV.in14, in14);
      if (in14Changed) {
        boolean in14IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in14, Sys.context) == 2143289343;
        if (in14IsNaN) {
          setFloat(KitConst.slotBACServerAV_in14, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in14, BACSvr.params_AV.in14);
        }
      }
      boolean in15Changed = VmUtil.floatNE(BACSvr.params_AV.in15, in15);
      if (in15Changed) {
        boolean in15IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in15, Sys.context) == 2143289343;
        if (in15IsNaN) {
          setFloat(KitConst.slotBACServerAV_in15, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in15, BACSvr.params_AV.in15);
        }
      }
      boolean in16Changed = VmUtil.floatNE(BACSvr.params_AV.in16, in16);
      if (in16Changed) {
        boolean in16IsNaN = Sys_n.floatToBits(BACSvr.params_AV.in16, Sys.context) == 2143289343;
        if (in16IsNaN) {
          setFloat(KitConst.slotBACServerAV_in16, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_in16, BACSvr.params_AV.in16);
        }
      }
      boolean relDefaultChanged = VmUtil.floatNE(BACSvr.params_AV.relDefault, relinquishDefault);
      if (relDefaultChanged) {
        boolean relDefaultIsNaN = Sys_n.floatToBits(BACSvr.params_AV.relDefault, Sys.context) == 2143289343;
        if (relDefaultIsNaN) {
          setFloat(KitConst.slotBACServerAV_relinquishDefault, Float.NaN);
        } else {
          setFloat(KitConst.slotBACServerAV_relinquishDefault, BACSvr.params_AV.relDefault);
        }
      }
      // intToBool converts the server's int into the byte form so it can be compared directly with
      // the local flag.
      byte svrOutOfService = BACSvr.intToBool(BACSvr.params_AV.outOfService);
      boolean outOfServiceChanged = (svrOutOfService != outOfService);
      if (outOfServiceChanged) {
        setBool(KitConst.slotBACServerAV_outOfService, svrOutOfService);
      }
      // ovr is cleared first and set again only if priority 1 or 8 wins, so a 1 left over from an
      // earlier call never survives.
      setBool(KitConst.slotBACServerAV_ovr, (byte)0);
      // The first valid input from in1 down decides level. For example, with in1 and in2 NaN and
      // in3 = 21.5, level becomes 3 and ovr stays 0. If none of the sixteen is valid, the final
      // branch sets level to 17.
      if (Sys.isFloatValid(in1) != 0) {
        setFloat(KitConst.slotBACServerAV_level, (float)1.0);
        setBool(KitConst.slotBACServerAV_ovr, (byte)1);
      } else if (Sys.isFloatValid(in2) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 2);
      } else if (Sys.isFloatValid(in3) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 3);
      } else if (Sys.isFloatValid(in4) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 4);
      } else if (Sys.isFloatValid(in5) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 5);
      } else if (Sys.isFloatValid(in6) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 6);
      } else if (Sys.isFloatValid(in7) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 7);
      } else if (Sys.isFloatValid(in8) != 0) {
        // Priority 8 is the second case, after priority 1, that marks the point as overridden.
        setFloat(KitConst.slotBACServerAV_level, 8);
        setBool(KitConst.slotBACServerAV_ovr, (byte)1);
      } else if (Sys.isFloatValid(in9) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 9);
      } else if (Sys.isFloatValid(in10) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 10);
      } else if (Sys.isFloatValid(in11) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 11);
      } else if (Sys.isFloatValid(in12) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 12);
      } else if (Sys.isFloatValid(in13) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 13);
      } else if (Sys.isFloatValid(in14) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 14);
      } else if (Sys.isFloatValid(in15) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 15);
      } else if (Sys.isFloatValid(in16) != 0) {
        setFloat(KitConst.slotBACServerAV_level, 16);
      } else {
        setFloat(KitConst.slotBACServerAV_level, 17);
      }
    }
  }

  /**
   * Returns 1 after claiming BACSvrPoint.AV[instanceNumber] and 0 otherwise. When instanceNumber
   * is -1, the method only records the failure and changes neither status nor faultCause.
   */
  public byte regPoint() {
    boolean hasInstance = instanceNumber != (-1);
    if (hasInstance) {
      // The previous registration is released first, so re-registering under the same number finds
      // its own entry empty rather than occupied.
      unregPoint();
      boolean slotFree = BACSvrPoint.AV[instanceNumber] == null;
      if (slotFree) {
        BACSvrPoint.AV[instanceNumber] = this;
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        // lastInstanceNumber remembers which table entry this point owns, so unregPoint can free
        // it later.
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        return (byte)1;
      } else {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = (-1);
        regPointFailed = 1;
        return (byte)0;
      }
    } else {
      lastInstanceNumber = (-1);
      regPointFailed = 1;
      return (byte)0;
    }
  }

  /**
   * Uses lastInstanceNumber rather than instanceNumber, so it still frees the entry this point
   * actually claimed after instanceNumber has been edited.
   */
  public void unregPoint() {
    boolean registered = lastInstanceNumber != (-1);
    if (registered) {
      BACSvrPoint.AV[lastInstanceNumber] = null;
      lastInstanceNumber = (-1);
    }
  }

  // BACnet object type: analog-value
  public int getBacPointType() {
    return 2;
  }

  /**
   * Returns 1 only when the table entry for the current instanceNumber is this very point, which
   * is the state a successful regPoint leaves behind.
   */
  public byte isValidInstNumber() {
    boolean nonNegative = instanceNumber >= 0;
    if (nonNegative) {
      boolean otherPoint = BACSvrPoint.AV[instanceNumber] != this;
      if (otherPoint) {
        return 0;
      } else {
        return 1;
      }
    } else {
      return 0;
    }
  }

  /**
   * Maps the slot name to its priority 1–16 and sends the matching field's current value, so a NaN
   * input is sent as NaN. A name that matches none of str9–str24 sends nothing but still sets
   * status to 0.
   */
  public void setPriorityIn(StrRef slotName) {
    if (isValidMaxInstance(instanceNumber) == 0) {
      return;
    }
    if (slotName == KitConst.str9) {
      BACSvr.setAVPriority(instanceNumber, 1, in1);
    } else {
      if (slotName == KitConst.str10) {
        BACSvr.setAVPriority(instanceNumber, 2, in2);
      } else {
        if (slotName == KitConst.str11) {
          BACSvr.setAVPriority(instanceNumber, 3, in3);
        } else {
          if (slotName == KitConst.str12) {
            BACSvr.setAVPriority(instanceNumber, 4, in4);
          } else {
            if (slotName == KitConst.str13) {
              BACSvr.setAVPriority(instanceNumber, 5, in5);
            } else {
              if (slotName == KitConst.str14) {
                BACSvr.setAVPriority(instanceNumber, 6, in6);
              } else {
                if (slotName == KitConst.str15) {
                  BACSvr.setAVPriority(instanceNumber, 7, in7);
                } else {
                  if (slotName == KitConst.str16) {
                    BACSvr.setAVPriority(instanceNumber, 8, in8);
                  } else {
                    if (slotName == KitConst.str17) {
                      BACSvr.setAVPriority(instanceNumber, 9, in9);
                    } else {
                      if (slotName == KitConst.str18) {
                        BACSvr.setAVPriority(instanceNumber, 10, in10);
                      } else {
                        if (slotName == KitConst.str19) {
                          BACSvr.setAVPriority(instanceNumber, 11, in11);
                        } else {
                          if (slotName == KitConst.str20) {
                            BACSvr.setAVPriority(instanceNumber, 12, in12);
                          } else {
                            if (slotName == KitConst.str21) {
                              BACSvr.setAVPriority(instanceNumber, 13, in13);
                            } else {
                              if (slotName == KitConst.str22) {
                                BACSvr.setAVPriority(instanceNumber, 14, in14);
                              } else {
                                if (slotName == KitConst.str23) {
                                  BACSvr.setAVPriority(instanceNumber, 15, in15);
                                } else {
                                  if (slotName == KitConst.str24) {
                                    BACSvr.setAVPriority(instanceNumber, 16, in16);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
  }

  public void writeDefault() {
    if (isValidMaxInstance(instanceNumber) == 0) {
      return;
    }
    // Sends the local relinquishDefault as it stands; updatePoint later pulls the server's value
    // back if the two differ.
    BACSvr.setAVDefault(instanceNumber, relinquishDefault);
  }

  /**
   * Returns the shared tempName buffer, so the next call overwrites the result. For instance 5 the
   * result is the str30 prefix followed by "5".
   */
  public Buf getDefaultName() {
    // Clearing first keeps the previous result from being appended to.
    tempName.clear();
    tempName.concat(KitConst.str30);
    tempName.concat(Sys_n.intStr(instanceNumber, Sys.context));
    return tempName;
  }

  /**
   * Only the upper bound is tested. With svrCount_av = 10, instance 9 yields 1 and instance 10
   * yields 0; negative numbers also yield 1.
   */
  public byte isValidMaxInstance(int instance) {
    if (instance >= BACServerNetwork.svrCount_av) {
      return (byte)0;
    } else {
      return (byte)1;
    }
  }

  /**
   * All sixteen priority inputs start as NaN, so a level scan finds none valid until a value is
   * written. out, relinquishDefault and both flags start at zero.
   */
  public void _iInit() {
    super._iInit();
    type = KitConst.typeBACServerAV;
    out = 0.0f;
    in1 = Float.NaN;
    in2 = Float.NaN;
    in3 = Float.NaN;
    in4 = Float.NaN;
    in5 = Float.NaN;
    in6 = Float.NaN;
    in7 = Float.NaN;
    in8 = Float.NaN;
    in9 = Float.NaN;
    in10 = Float.NaN;
    in11 = Float.NaN;
    in12 = Float.NaN;
    in13 = Float.NaN;
    in14 = Float.NaN;
    in15 = Float.NaN;
    in16 = Float.NaN;
    relinquishDefault = 0.0f;
    outOfService = (byte)0;
    ovr = (byte)0;
  }

}
