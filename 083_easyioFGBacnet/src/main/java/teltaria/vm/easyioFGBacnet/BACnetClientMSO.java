/*
 * Models a multi-state output point that is read from and commanded on a remote device through the
 * static BACnetClient calls, using the owning FgDevice index and this point's FgPoint index.
 * Sixteen input slots, in1 to in16, hold one command per priority level, with 0 meaning the level
 * is empty. updatePresentValue polls the device into presentValue. writeIn sends one slot at its
 * priority, and writeHighPriority chooses the lowest-numbered nonempty slot and sends it.
 * updateWriteStatus turns the shared BACnetClient.params_client result into the writeFaultCause
 * text, so it must run after the request whose result it reports.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class
BACnetClientMSO
  extends BACnetClientPoint
{
  /**
   * Fault text for the last write, set by updateWriteStatus through setWriteFault; _iInit sizes it
   * with 64 and fills it from KitConst.str5.
   */
  public Buf writeFaultCause = new Buf();
  public int presentValue;
  /**
   * in1 to in16 are the per-priority command inputs: writeIn pairs inN with priority N, and
   * writeHighPriority treats a value of 0 as an empty level.
   */
  public int in1;
  public int in2;
  public int in3;
  public int in4;
  public int in5;
  public int in6;
  public int in7;
  public int in8;
  public int in9;
  public int in10;
  public int in11;
  public int in12;
  public int in13;
  public int in14;
  public int in15;
  public int in16;
  /**
   * Returned unchanged by isWritable; _iInit sets it to 0 and nothing here changes it afterwards.
   */
  public byte readWrite;

  /**
   * Commands through in1, the slot that writeIn sends at priority 1, going through setInt so the
   * slot update is seen as a slot change rather than a bare field write.
   */
  public void
  manualLifeSafety(int intParam)
  {
    this.setInt(KitConst.slotBACnetClientMSO_in1, intParam);
  }

  /**
   * Writing 0 empties priority 1, so writeHighPriority falls through to the next nonzero slot.
   */
  public void
  manualLifeSafetyAuto()
  {
    this.setInt(KitConst.slotBACnetClientMSO_in1, 0);
  }

  /**
   * Same as manualLifeSafety but for in8, which writeIn sends at priority 8.
   */
  public void
  manualOperator(int intParam)
  {
    this.setInt(KitConst.slotBACnetClientMSO_in8, intParam);
  }

  public void
  manualOperatorAuto()
  {
    this.setInt(KitConst.slotBACnetClientMSO_in8, 0);
  }

  /**
   * Commands through in16, the lowest priority level that writeIn knows; any nonzero in1 to in15
   * wins over it in writeHighPriority.
   */
  public void
  set(int intParam)
  {
    this.setInt(KitConst.slotBACnetClientMSO_in16, intParam);
  }

  /**
   * Returns a fixed code that does not depend on instance state.
   */
  public int
  getBacPointType()
  {
    return 14;
  }

  /**
   * Returns the raw result of the read, so -1 still reaches the caller as a failure even though
   * presentValue is left untouched in that case.
   */
  public int
  updatePresentValue()
  {
    int tempVal = BACnetClient.getMultiStateOutput(((FgDevice)super.dev).index, ((FgPoint)this).index);
    boolean readOK = (tempVal == -1) ? false : true;
    if (readOK) {
      // The value comes from the shared params_client.res, which the read call just filled, and
      // not from tempVal; this depends on no other request running between the two lines.
      this.setInt(KitConst.slotBACnetClientMSO_presentValue, BACnetClient.params_client.res);
    }
    return tempVal;
  }

  /**
   * Maps a slot name to its priority and value, then sends them. A type of 1 suppresses writes of
   * an empty (0) slot, and any other type always writes. For example, writeIn(KitConst.str10, 0)
   * with in3 = 0 still sends priority 3 with value 0, while type 1 would send nothing.
   */
  public void
  writeIn(StrRef inSlot, byte type)
  {
    int priority = 0;
    int inSlotValue = 0;
    // The != test compares references, not text, so inSlot must be the very KitConst.str8 to str23
    // object. Any other object falls through every branch and keeps priority 0 and value 0.
    if ((inSlot != KitConst.str8) == false) {
      priority = 1;
      inSlotValue = this.in1;
    } else if ((inSlot != KitConst.str9) == false) {
      priority = 2;
      inSlotValue = this.in2;
    } else if ((inSlot != KitConst.str10) == false) {
      priority = 3;
      inSlotValue = this.in3;
    } else if ((inSlot != KitConst.str11) == false) {
      priority = 4;
      inSlotValue = this.in4;
    } else if ((inSlot != KitConst.str12) == false) {
      priority = 5;
      inSlotValue = this.in5;
    } else if ((inSlot != KitConst.str13) == false) {
      priority = 6;
      inSlotValue = this.in6;
    } else if ((inSlot != KitConst.str14) == false) {
      priority = 7;
      inSlotValue = this.in7;
    } else if ((inSlot != KitConst.str15) == false) {
      priority = 8;
      inSlotValue = this.in8;
    } else if ((inSlot != KitConst.str16) == false) {
      priority = 9;
      inSlotValue = this.in9;
    } else if ((inSlot != KitConst.str17) == false) {
      priority = 10;
      inSlotValue = this.in10;
    } else if ((inSlot != KitConst.str18) == false) {
      priority = 11;
      inSlotValue = this.in11;
    } else if ((inSlot != KitConst.str19) == false) {
      priority = 12;
      inSlotValue = this.in12;
    } else if ((inSlot != KitConst.str20) == false) {
      priority = 13;
      inSlotValue = this.in13;
    } else if ((inSlot != KitConst.str21) == false) {
      priority = 14;
      inSlotValue = this.in14;
    } else if ((inSlot != KitConst.str22) == false) {
      priority = 15;
      inSlotValue = this.in15;
    } else if ((inSlot != KitConst.str23) == false) {
      priority = 16;
      inSlotValue = this.in16;
    }

    boolean valPrs = (inSlotValue == 0) ? false : true;
    // (type ^ 0x01) != 0 is true for every type except 1, so a nonzero value is always sent and a
    // zero value is sent only when type is not 1.
    if ((valPrs == true) || ((type ^ 0x01) != 0)) {
      BACnetClient.setMultiStateOutput(((FgDevice)super.dev).index, ((FgPoint)this).index, priority, inSlotValue);
    }
  }

  /**
   * inSlotName names the slot that just changed. The first nonzero slot from in1 to in16 wins. If
   * the changed slot is not the winner, it is sent first with its own value, which may be 0, so
   * its priority level on the device matches the slot before the winner is sent. Example: in3 = 5
   * and in1 has just dropped to 0, so priority 1 is sent with 0 and then priority 3 with 5.
   */
  public void
  writeHighPriority(StrRef inSlotName)
  {
    int highestPri = 0;
    int inSlotValue = 0;
    StrRef inSlotHInstance = KitConst.str5;
    boolean valPre = false;

    // Checks descend from in1, so the first nonzero slot found is the highest priority; deeper
    // levels are never examined once one matches.
    valPre = this.in1 == 0 ? false : true;
    if (valPre) {
      highestPri = 1;
      inSlotValue = this.in1;

      // Str_n.equals compares content, unlike the reference test inside writeIn, so a name equal
      // in text but a different object passes here yet is not matched by writeIn.
      if (Str_n.equals(inSlotName, KitConst.str8, Sys.context) != true)
      {
        writeIn(inSlotName, (byte)0);
      }
      // The winner is written last with type 0, so it is sent even if other writes came before it
      // in this call.
      writeIn(KitConst.str8, (byte)0);
    } else {

      valPre = this.in2 == 0 ? false : true;
      if (valPre) {
        highestPri = 2;
        inSlotValue = this.in2;
        if (Str_n.equals(inSlotName, KitConst.str9, Sys.context) != true)
        {
          writeIn(inSlotName, (byte)0);
        }
        writeIn(KitConst.str9, (byte)0);
      } else {
        valPre = this.in3 == 0 ? false : true;
        if (valPre) {
          highestPri = 3;
          inSlotValue = this.in3;
          if (Str_n.equals(inSlotName, KitConst.str10, Sys.context) != true)
          {
            writeIn(inSlotName, (byte)0);
          }
          writeIn(KitConst.str10, (byte)0);
        } else {
          valPre = this.in4 == 0 ? false : true;
          if (valPre) {
            highestPri = 4;
            inSlotValue = this.in4;
            if (Str_n.equals(inSlotName, KitConst.str11, Sys.context) != true)
            {
              writeIn(inSlotName, (byte)0);
            }
            writeIn(KitConst.str11, (byte)0);
          } else {
            valPre = this.in5 == 0 ? false : true;
            if (valPre) {
              highestPri = 5;
              inSlotValue = this.in5;
              if (Str_n.equals(inSlotName, KitConst.str12, Sys.context) != true)
              {
                writeIn(inSlotName, (byte)0);
              }
              writeIn(KitConst.str12, (byte)0);
            } else {
              valPre = this.in6 == 0 ? false : true;
              if (valPre) {
                highestPri = 6;
                inSlotValue = this.in6;
                if (Str_n.equals(inSlotName, KitConst.str13, Sys.context) != true)
                {
                  writeIn(inSlotName, (byte)0);
                }
                writeIn(KitConst.str13, (byte)0);
              } else {
                valPre = this.in7 == 0 ? false : true;
                if (valPre) {
                  highestPri = 7;
                  inSlotValue = this.in7;
                  if (Str_n.equals(inSlotName, KitConst.str14, Sys.context) != true)
                  {
                    writeIn(inSlotName, (byte)0);
                  }
                  writeIn(KitConst.str14, (byte)0);
                } else {
                  valPre = this.in8 == 0 ? false : true;
                  if (valPre) {
                    highestPri = 8;
                    inSlotValue = this.in8;
                    if (Str_n.equals(inSlotName, KitConst.str15, Sys.context) != true)
                    {
                      writeIn(inSlotName, (byte)0);
                    }
                    writeIn(KitConst.str15, (byte)0);
                  } else {
                    valPre = this.in9 == 0 ? false : true;
                    if (valPre) {
                      highestPri = 9;
                      inSlotValue = this.in9;
                      if (Str_n.equals(inSlotName, KitConst.str16, Sys.context) != true)
                      {
                        writeIn(inSlotName, (byte)0);
                      }
                      writeIn(KitConst.str16, (byte)0);
                    } else {
                      valPre = this.in10 == 0 ? false : true;
                      if (valPre) {
                        highestPri = 10;
                        inSlotValue = this.in10;
                        if (Str_n.equals(inSlotName, KitConst.str17, Sys.context) != true)
                        {
                          writeIn(inSlotName, (byte)0);
                        }
                        writeIn(KitConst.str17, (byte)0);
                      }
                      else
                      {
                        valPre = this.in11 == 0 ? false : true;
                        if (valPre) {
                          highestPri = 11;
                          inSlotValue = this.in11;
                          if (Str_n.equals(inSlotName, KitConst.str18, Sys.context) != true)
                          {
                            writeIn(inSlotName, (byte)0);
                          }
                          writeIn(KitConst.str18, (byte)0);
                        }
                        else
                        {
                          valPre = this.in12 == 0 ? false : true;
                          if (valPre) {
                            highestPri = 12;
                            inSlotValue = this.in12;
                            if (Str_n.equals(inSlotName, KitConst.str19, Sys.context) != true)
                            {
                              writeIn(inSlotName, (byte)0);
                            }
                            writeIn(KitConst.str19, (byte)0);
                          }
                          else
                          {
                            valPre = this.in13 == 0 ? false : true;
                            if (valPre) {
                              highestPri = 13;
                              inSlotValue = this.in13;
                              if (Str_n.equals(inSlotName, KitConst.str20, Sys.context) != true)
                              {
                                writeIn(inSlotName, (byte)0);
                              }
                              writeIn(KitConst.str20, (byte)0);
                            }
                            else
                            {
                              valPre = this.in14 == 0 ? false : true;
                              if (valPre) {
                                highestPri = 14;
                                inSlotValue = this.in14;
                                if (Str_n.equals(inSlotName, KitConst.str21, Sys.context) != true)
                                {
                                  writeIn(inSlotName, (byte)0);
                                }
                                writeIn(KitConst.str21, (byte)0);
                              }
                              else
                              {
                                valPre = this.in15 == 0 ? false : true;
                                if (valPre) {
                                  highestPri = 15;
                                  inSlotValue = this.in15;
                                  if (Str_n.equals(inSlotName, KitConst.str22, Sys.context) != true)
                                  {
                                    writeIn(inSlotName, (byte)0);
                                  }
                                  writeIn(KitConst.str22, (byte)0);
                                }
                                else
                                {
                                  valPre = this.in16 == 0 ? false : true;
                                  if (valPre) {
                                    highestPri = 16;
                                    inSlotValue = this.in16;
                                    if (Str_n.equals(inSlotName, KitConst.str23, Sys.context) != true)
                                    {
                                      writeIn(inSlotName, (byte)0);
                                    }
                                    writeIn(KitConst.str23, (byte)0);
                                  }
                                  else {
                                    // no input is set: write the null level once per slot change
                                    if (Str_n.equals(super.lastNullLvl, inSlotName, Sys.context) != true)
                                    {
                                      // Sends the changed slot, whose value is 0 here, so the
                                      // device drops that priority level.
                                      writeIn(inSlotName, (byte)0);
                                      // Recording the name here is what makes a repeat call for
                                      // the same slot skip the write; in the shown code
                                      // lastNullLvl changes only in this branch.
                                      Str_n.copyFromStr(super.lastNullLvl, inSlotName, 10, Sys.context);
                                    }
                                    // Returns early so the all-empty case never reaches any winner
                                    // write.
                                    return;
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
  }

  /**
   * Reads the shared params_client, so it reflects whichever request filled it last.
   */
  public void
  updateWriteStatus()
  {
    boolean cond = false;

    // Bit 0x02 of i3 marks a failed write; when it is clear the fault cause is reset to 0.
    cond = (BACnetClient.params_client.i3 & 0x02) != 2 ? false : true;

    if (cond) {
      int cause = BACnetClient.params_client.i4;

      // The cause is the second byte of i4: for i4 = 0x1234, shifting by 8 gives 0x12 and the mask
      // keeps 18.
      cause = cause >> 8;
      cause = cause & 0xFF;

      ((BACnetClientPoint)this).setWriteFault(this.writeFaultCause, cause);
      ((BACnetClientPoint)this).changed(KitConst.slotBACnetClientMSO_writeFaultCause);
    } else {

      ((BACnetClientPoint)this).setWriteFault(this.writeFaultCause, 0);
      ((BACnetClientPoint)this).changed(KitConst.slotBACnetClientMSO_writeFaultCause);
    }
  }

  /**
   * Clears presentValue and all sixteen inputs through setInt so each is a normal slot change, but
   * leaves writeFaultCause and readWrite as they are.
   */
  public void
  resetInOut()
  {
    this.setInt(KitConst.slotBACnetClientMSO_presentValue, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in1, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in2, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in3, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in4, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in5, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in6, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in7, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in8, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in9, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in10, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in11, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in12, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in13, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in14, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in15, 0);
    this.setInt(KitConst.slotBACnetClientMSO_in16, 0);
  }

  /**
   * Returns the readWrite field as set; 0 after _iInit.
   */
  public byte
  isWritable()
  {
    return this.readWrite;
  }

  /**
   * Sets up the instance: the superclass part first, then this type's fields. These writes go
   * straight to the fields and skip setInt.
   */
  public void
  _iInit()
  {
    // Runs before the fields below, so the superclass setup cannot overwrite them.
    super._iInit();
    this.type = KitConst.typeBACnetClientMSO;
    // The buffer is initialized before copyFromStr fills it with its starting text.
    this.writeFaultCause._iInit(64);
    this.writeFaultCause.copyFromStr(KitConst.str5);
    this.presentValue = 0;
    this.in1 = 0;
    this.in2 = 0;
    this.in3 = 0;
    this.in4 = 0;
    this.in5 = 0;
    this.in6 = 0;
    this.in7 = 0;
    this.in8 = 0;
    this.in9 = 0;
    this.in10 = 0;
    this.in11 = 0;
    this.in12 = 0;
    this.in13 = 0;
    this.in14 = 0;
    this.in15 = 0;
    this.in16 = 0;
    this.readWrite = 0;
  }
}
