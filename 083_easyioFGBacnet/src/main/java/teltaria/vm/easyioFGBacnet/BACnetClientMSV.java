/*
 * Represents a remote BACnet multi-state value point. Its sixteen priority inputs in1 to in16 map
 * to write levels 1 to 16, and all reads and writes go through static BACnetClient calls keyed by
 * the owning FgDevice's index and this point's index. updatePresentValue pulls the remote value
 * into presentValue. writeHighPriority pushes the first nonzero input, scanning from in1, through
 * writeIn. updateWriteStatus turns the flags left in the shared BACnetClient.params_client into
 * writeFaultCause text. _iInit must run before use because it gives the fault buffer its capacity.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class BACnetClientMSV extends BACnetClientPoint{


  // MSV Parameters //
  public Buf writeFaultCause = new Buf(); // fault Cause of writing Present Value

  /**
   * Holds the last value read by updatePresentValue; it is left unchanged when the read returns
   * -1.
   */
  public int presentValue;

  /**
   * Input inN is written at level N, and a value of 0 counts as inactive both in writeHighPriority
   * and in writeIn's clear mode.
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
   * Returned as is by isWritable; _iInit sets it to 0 and nothing in this class changes it.
   */
  public byte readWrite;

  // Methods
  public void manualLifeSafety(int v)
  {
    // Writes the level 1 input; manualLifeSafetyAuto stores 0, which makes that level inactive
    // again.
    setInt(KitConst.slotBACnetClientMSV_in1, v);
  }


  public void manualLifeSafetyAuto()
  {
    setInt(KitConst.slotBACnetClientMSV_in1, 0);
  }


  public void manualOperator(int v)
  {
    // Same pattern as manualLifeSafety, but for the level 8 input.
    setInt(KitConst.slotBACnetClientMSV_in8, v);
  }


  public void manualOperatorAuto()
  {
    setInt(KitConst.slotBACnetClientMSV_in8, 0);
  }


  public void set(int v)
  {
    // Same pattern again, for the lowest level, 16.
    setInt(KitConst.slotBACnetClientMSV_in16, v);
  }


  public int getBacPointType() { return 19; }

//////////////////////////////////////////////////////////////////////////
// Parameter Methods
//////////////////////////////////////////////////////////////////////////

  public int updatePresentValue() // Reads value
  {
    // A return of -1 means the read failed. On any other return the stored value comes from
    // params_client.res, so out serves only as a status.
    int out = BACnetClient.getMultiStateValue(((FgDevice) dev).index, index);
    if(out != -1) setInt(KitConst.slotBACnetClientMSV_presentValue, BACnetClient.params_client.res);

    return out;
  }


  public void writeIn(StrRef in, byte clear)
  {
    int lvl = 0;
    int v = 0;

    // Matching is by reference identity with the KitConst strings, not by text: str8 to str23 give
    // levels 1 to 16 and the matching input. A reference outside this list leaves lvl and v at 0.
    if(in == KitConst.str8) {lvl=1; v=in1;}
    else if(in == KitConst.str9) {lvl=2; v=in2;}
    else if(in == KitConst.str10) {lvl=3; v=in3;}
    else if(in == KitConst.str11) {lvl=4; v=in4;}
    else if(in == KitConst.str12) {lvl=5; v=in5;}
    else if(in == KitConst.str13) {lvl=6; v=in6;}
    else if(in == KitConst.str14) {lvl=7; v=in7;}
    else if(in == KitConst.str15) {lvl=8; v=in8;}
    else if(in == KitConst.str16) {lvl=9; v=in9;}
    else if(in == KitConst.str17) {lvl=10; v=in10;}
    else if(in == KitConst.str18) {lvl=11; v=in11;}
    else if(in == KitConst.str19) {lvl=12; v=in12;}
    else if(in == KitConst.str20) {lvl=13; v=in13;}
    else if(in == KitConst.str21) {lvl=14; v=in14;}
    else if(in == KitConst.str22) {lvl=15; v=in15;}
    else if(in == KitConst.str23) {lvl=16; v=in16;}

    // With clear equal to 1, a zero input is not sent; with any other clear value even 0 is
    // written. Example: if in5 = 0, clear 1 sends nothing, while clear 0 sends level 5 with value
    // 0.
    if((v != 0) || (clear != 1))
      BACnetClient.setMultiStateValue(((FgDevice) dev).index, index, lvl, v);

  }


  public void writeHighPriority(StrRef lvl)
  {
    StrRef highLvl = KitConst.str5;

    int v;

    // The chain picks the first nonzero input from in1 down to in16. If lvl names a different
    // level, that level is written first with its own current value, then the winning level is
    // written. Example: with in3 = 5, in8 = 2 and lvl = str15, level 8 gets 2 and then level 3
    // gets 5.
    if(in1 != 0)
    {
      highLvl = KitConst.str8; v = in1;
      if(Str_n.equals(lvl, KitConst.str8, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str8, (byte)0);
    }

    else if(in2 != 0)
    {
      highLvl = KitConst.str9; v = in2;
      if(Str_n.equals(lvl, KitConst.str9, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str9, (byte)0);
    }

    else if(in3 != 0)
    {
      highLvl = KitConst.str10; v = in3;
      if(Str_n.equals(lvl, KitConst.str10, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str10, (byte)0);
    }

    else if(in4 != 0)
    {
      highLvl = KitConst.str11; v = in4;
      if(Str_n.equals(lvl, KitConst.str11, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str11, (byte)0);
    }

    else if(in5 != 0)
    {
     highLvl = KitConst.str12; v = in5;
     if(Str_n.equals(lvl, KitConst.str12, Sys.context) == 0) writeIn(lvl, (byte)0);
     writeIn(KitConst.str12, (byte)0);
    }

    else if(in6 != 0)
    {
      highLvl = KitConst.str13; v = in6;
      if(Str_n.equals(lvl, KitConst.str13, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str13, (byte)0);
    }

    else if(in7 != 0)
    {
      highLvl = KitConst.str14; v = in7;
      if(Str_n.equals(lvl, KitConst.str14, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str14, (byte)0);
    }

    else if(in8 != 0)
    {
      highLvl = KitConst.str15; v = in8;
      if(Str_n.equals(lvl, KitConst.str15, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str15, (byte)0);
    }

    else if(in9 != 0)
    {
      highLvl = KitConst.str16; v = in9;
      if(Str_n.equals(lvl, KitConst.str16, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str16, (byte)0);
    }

    else if(in10 != 0)
    {
      highLvl = KitConst.str17; v = in10;
      if(Str_n.equals(lvl, KitConst.str17, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str17, (byte)0);
    }

    else if(in11 != 0)
    {
      highLvl = KitConst.str18; v = in11;
      if(Str_n.equals(lvl, KitConst.str18, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str18, (byte)0);
    }

    else if(in12 != 0)
    {
      highLvl = KitConst.str19; v = in12;
      if(Str_n.equals(lvl, KitConst.str19, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str19, (byte)0);
    }

    else if(in13 != 0)
    {
      highLvl = KitConst.str20; v = in13;
      if(Str_n.equals(lvl, KitConst.str20, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str20, (byte)0);
    }

    else if(in14 != 0)
    {
      highLvl = KitConst.str21; v = in14;
      if(Str_n.equals(lvl, KitConst.str21, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str21, (byte)0);
    }

    else if(in15 != 0)
    {
      highLvl = KitConst.str22; v = in15;
      if(Str_n.equals(lvl, KitConst.str22, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str22, (byte)0);
    }

    else if(in16 != 0)
    {
      highLvl = KitConst.str23; v = in16;
      if(Str_n.equals(lvl, KitConst.str23, Sys.context) == 0) writeIn(lvl, (byte)0);
      writeIn(KitConst.str23, (byte)0);
    }

    else // If no lvls and last write is not this lvl, write lvl (Turn off)
    {
      // With every input at 0, lvl is written once (value 0) and remembered in lastNullLvl,
      // copying at most 10 characters. Later calls with the same lvl then send nothing until lvl
      // changes.
      if(Str_n.equals(lastNullLvl, lvl, Sys.context) == 0)
      {
         writeIn(lvl, (byte)0);

         Str_n.copyFromStr(lastNullLvl, lvl, 10, Sys.context);
      }

      return;
    }

    return;
  }


  public void updateWriteStatus()
  {
    // A set bit of value 2 in i3 flags a failed write, and the error code is bits 8 to 15 of i4.
    // Example: i4 = 0x1F05 gives 31. Both branches call changed, so the slot is republished even
    // when the text is unchanged.
    if((BACnetClient.params_client.i3 & 2) == 2)
    {
      int errCode = (BACnetClient.params_client.i4 >> 8) & (255);

      setWriteFault(writeFaultCause, errCode);
      changed(KitConst.slotBACnetClientMSV_writeFaultCause);
    }
    else
    {
      // Clear Write Fault
      setWriteFault(writeFaultCause, 0);
      changed(KitConst.slotBACnetClientMSV_writeFaultCause);
    }
  }


  public void resetInOut()
  {
    // Uses setInt, unlike the direct assignments in _iInit, so every value passes through the
    // component's slot setter.
    setInt(KitConst.slotBACnetClientMSV_presentValue, 0);

    setInt(KitConst.slotBACnetClientMSV_in1, 0);
    setInt(KitConst.slotBACnetClientMSV_in2, 0);
    setInt(KitConst.slotBACnetClientMSV_in3, 0);
    setInt(KitConst.slotBACnetClientMSV_in4, 0);
    setInt(KitConst.slotBACnetClientMSV_in5, 0);
    setInt(KitConst.slotBACnetClientMSV_in6, 0);
    setInt(KitConst.slotBACnetClientMSV_in7, 0);
    setInt(KitConst.slotBACnetClientMSV_in8, 0);
    setInt(KitConst.slotBACnetClientMSV_in9, 0);
    setInt(KitConst.slotBACnetClientMSV_in10, 0);
    setInt(KitConst.slotBACnetClientMSV_in11, 0);
    setInt(KitConst.slotBACnetClientMSV_in12, 0);
    setInt(KitConst.slotBACnetClientMSV_in13, 0);
    setInt(KitConst.slotBACnetClientMSV_in14, 0);
    setInt(KitConst.slotBACnetClientMSV_in15, 0);
    setInt(KitConst.slotBACnetClientMSV_in16, 0);


  }


  public byte isWritable()
  {
    return readWrite;
  }


  public void _iInit()
  {
    // Parent initialisation runs first, and the type is then set to this class's type.
    super._iInit();

    ((Component) this).type = KitConst.typeBACnetClientMSV;

    // Capacity 64 is set here, so writeFaultCause cannot be used before _iInit has run.
    writeFaultCause._iInit(64);
    writeFaultCause.copyFromStr(KitConst.str5);

    presentValue = 0;

    in1 = 0;
    in2 = 0;
    in3 = 0;
    in4 = 0;
    in5 = 0;
    in6 = 0;
    in7 = 0;
    in8 = 0;
    in9 = 0;
    in10 = 0;
    in11 = 0;
    in12 = 0;
    in13 = 0;
    in14 = 0;
    in15 = 0;
    in16 = 0;

    readWrite = 0;
  }



}
