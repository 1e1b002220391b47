/*
 * Mirrors one character-string property of a remote BACnet object for a client point: out holds
 * the text read and in the text to write. updatePresentValue fills out through BACnetClientExt. A
 * change to in, or a call to forceWrite, sets isWriteNow, and execute then runs the three-state
 * writeMachine, waiting minWriteTime after the request is first seen before calling writeInNative.
 * getPropTypeID turns propType into the property number, and _iInit sizes the buffers.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGBacnet.BACnetClientPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientStrProp
  extends BACnetClientPoint
{
  
  public static StrRef pointTypeRange;
  public int pointType;
  public static StrRef propTypeRange;
  public int propType;
  public Buf writeFaultCause = new Buf();
  public Buf out;
  public Buf in;
  public byte readWrite;
  public static StrRef writeStatusRange;
  public int writeStatus;
  public byte enableMaxWrite;
  public byte enableWriteOnUp;
  public byte enableWriteOnStart;
  public byte isWriteNow;
  public byte minWriteRdy;
  
  /**
   * The buffers are allocated here; _iInit then gives them their capacity and empty text.
   */
  public BACnetClientStrProp()
  {
    this.out = new Buf();
    this.in = new Buf();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    boolean isInSlot;
    // Slot names are compared by reference to KitConst.inSlotName; unlike the float variant, no
    // firmware check comes first, so this runs on any platform.
    if (slot.name == KitConst.inSlotName) {
      isInSlot = true;
    } else {
      isInSlot = false;
    }
    if (
    
      (isInSlot) && 
      (isParentOk() != 0) && 
      (this.index != -1) && 
      (this.objectId != -1) && 
      (this.status == 0) && 
      (isWritable() != 0))
    {
      
      this.isWriteNow = ((byte)1);
    }
  }
  
  public void execute()
  {
    super.execute();
    // Same clamp as the float property: a device interval of 0 or less means no wait and 1 to 4 is
    // raised to 5, e.g. 2 becomes 5.
    if (this.dev != null)
    {
      boolean noMinWrite;
      if (this.dev.minWriteTime <= 0) {
        noMinWrite = true;
      } else {
        noMinWrite = false;
      }
      if (noMinWrite)
      {
        this.minWriteTime = ((byte)0);
      }
      else if (this.dev.minWriteTime < 5)
      {
        this.minWriteTime = ((byte)5);
      }
      else
      {
        this.minWriteTime = this.dev.minWriteTime;
      }
    }
    
    if (this.writeDlyDone != 0)
    {
      // The request time is stamped once per cycle; minWriteRdy goes back to 1 only after the
      // write in state 2.
      if (
      
        (this.minWriteRdy != 0) && (this.isWriteNow != 0))
      {
        this.lastWriteTime = Sys_n.ticks(Sys.context);
        this.minWriteRdy = ((byte)0);
      }
      switch (this.writeMachine)
      {
      case 0: 
        // With minWriteTime 10 the request moves on once 10,000,000,000 ticks have passed since
        // its stamp; until then writeStatus is set to 1.
        if (
          (Sys_n.ticks(Sys.context) - this.lastWriteTime >= 1000000000L * this.minWriteTime))
        {
          if (this.isWriteNow != 0)
          {
            this.writeMachine = ((byte)1);
            setInt(KitConst.slotBACnetClientStrProp_writeStatus, 0);
          }
          else if (this.writeStatus != 0)
          {
            setInt(KitConst.slotBACnetClientStrProp_writeStatus, 0);
          }
        }
        else {
          setInt(KitConst.slotBACnetClientStrProp_writeStatus, 1);
        }
        break;
      case 1: 
        this.writeMachine = ((byte)2);
        break;
      case 2: 
        // writeStatus 2 is reported on each pass while the native side is not ready, and the
        // machine stays in state 2 until it is.
        if (writeReady() != 0)
        {
          writeInNative(0, (byte)0);
          this.writeDly = Sys_n.ticks(Sys.context);
          


          this.isWriteNow = ((byte)0);
          this.minWriteRdy = ((byte)1);
          this.writeMachine = ((byte)0);
          setInt(KitConst.slotBACnetClientStrProp_writeStatus, 0);
        }
        else
        {
          setInt(KitConst.slotBACnetClientStrProp_writeStatus, 2);
        }
        break;
      }
    }
  }
  

  /**
   * Same mapping as the float property: pointType 0 to 5 pass through, 6, 7, 8 and 9 give 13, 14,
   * 19 and 8, and any other value gives 2.
   */
  public int getBacPointType()
  {
    int i = 2;
    switch (this.pointType)
    {
    case 0: 
      i = 0;
      break;
    case 1: 
      i = 1;
      break;
    case 2: 
      i = 2;
      break;
    case 3: 
      i = 3;
      break;
    case 4: 
      i = 4;
      break;
    case 5: 
      i = 5;
      break;
    case 6: 
      i = 13;
      break;
    case 7: 
      i = 14;
      break;
    case 8: 
      i = 19;
      break;
    case 9: 
      i = 8;
    }
    return i;
  }
  

  public int updatePresentValue()
  {
    int i = BACnetClientExt.getStrProp(this.dev.index, this.index);
    

    if (i != -1)
    {

      // On a successful read the text comes from s1 of the client parameter block; the buffer is
      // filled in place, so this method raises changed for the out slot itself.
      this.out.copyFromStr(BACnetClientExt.getParamClient().s1);
      changed(KitConst.slotBACnetClientStrProp_out);
    }
    return i;
  }
  


  public byte writeInNative(int level, byte flag)
  {
    Buf inBuf = this.in;
    
    boolean hasIn;
    // With flag 1 and a null in, nothing is sent and 0 is returned; otherwise in and data type 7
    // are passed to setStrProp.
    if (inBuf != null) {
      hasIn = true;
    } else {
      hasIn = false;
    }
    
    if (hasIn == true) {
      BACnetClientExt.setStrProp(this.dev.index, this.index, this.in, getPropDataType());
    } else {
      if (flag == 1)
      {
        return 0;
      }
      BACnetClientExt.setStrProp(this.dev.index, this.index, this.in, getPropDataType());
    }
    return 1;
  }
  
  public void forceWrite()
  {
    if ((isParentOk() != 0) && 
      (this.index != -1) && 
      (this.objectId != -1) && 
      (this.status == 0) && 
      (isWritable() != 0))
    {

      this.isWriteNow = ((byte)1);
    }
  }
  
  public byte writeReady()
  {
    // Returns 1 only when the string read does not return -1 and bit 0x800 of the client block's
    // i3 is clear.
    int i = BACnetClientExt.getStrProp(this.dev.index, this.index);
    int j = 0;
    if (i != -1)
    {

      if ((BACnetClientExt.getParamClient().i3 & 0x800) != 0) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  public void updateWriteStatus()
  {
    boolean writeFailed;
    if ((BACnetClientExt.getParamClient().i3 & 0x2) == 2) {
      writeFailed = true;
    } else {
      writeFailed = false;
    }
    
    if (writeFailed == true)
    {
      // The fault code is bits 8 to 15 of i4, e.g. i4 = 0x0500 gives 5; with bit 0x2 of i3 clear,
      // code 0 is set instead.
      int i = BACnetClientExt.getParamClient().i4 >> 8 & 0xFF;
      setWriteFault(this.writeFaultCause, i);
      changed(KitConst.slotBACnetClientStrProp_writeFaultCause);
    }
    else
    {
      setWriteFault(this.writeFaultCause, 0);
      changed(KitConst.slotBACnetClientStrProp_writeFaultCause);
    }
  }
  
  public void resetInOut()
  {
    this.out.clear();
    this.in.clear();
  }
  
  public byte isEnableMaxWrite()
  {
    byte b;
    if ((this.readWrite != 0) && (this.enableMaxWrite != 0)) {
      b = 1;
    } else {
      b = 0;
    }
    return b;
  }
  
  public byte isEnableWriteOnUp()
  {
    byte b;
    if ((this.readWrite != 0) && (this.enableWriteOnUp != 0)) {
      b = 1;
    } else {
      b = 0;
    }
    return b;
  }
  
  public byte isEnableWriteOnStart()
  {
    byte b;
    if ((this.readWrite != 0) && (this.enableWriteOnStart != 0)) {
      b = 1;
    } else {
      b = 0;
    }
    return b;
  }
  
  public byte isWritable()
  {
    return this.readWrite;
  }
  
  /**
   * Maps propType to the property number used: 0 gives 77, 1 gives 28, 2 gives 4, 3 gives 46, 4
   * gives 110, and any other value falls back to 77, as 0 does.
   */
  public int getPropTypeID()
  {
    int i;
    
    switch (this.propType)
    {
    case 0: i = 77; break;
    
    case 1: i = 28; break;
    
    case 2: i = 4; break;
    
    case 3: i = 46; break;
    
    case 4: i = 110; break;
    
    default: 
      i = 77;
    }
    
    return i;
  }
  
  public int getPropDataType()
  {
    return 7;
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACnetClientStrProp;
    this.writeFaultCause._iInit(64);
    this.writeFaultCause.copyFromStr(KitConst.emptyStr);
    // in and out get a capacity of 65, while the fault text gets 64.
    this.out._iInit(65);
    this.out.copyFromStr(KitConst.emptyStr);
    this.in._iInit(65);
    this.in.copyFromStr(KitConst.emptyStr);
    this.readWrite = 0;
    this.writeStatus = 0;
    this.enableMaxWrite = 0;
    this.enableWriteOnUp = 0;
    this.enableWriteOnStart = 0;
    this.isWriteNow = 0;
    this.minWriteRdy = ((byte)1);
  }
}
