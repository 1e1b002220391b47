/*
 * A client point that reads an integer property from a remote device into out and writes its in
 * value back. Writes are gated by firmware support, a minimum write interval and a device
 * readiness check. start records firmware support once. changed and forceWrite raise isWriteNow,
 * and execute then runs a three-state machine: it waits out the interval, idles one pass, and
 * calls writeInNative once writeReady allows it, updating writeStatus as it goes.
 * updatePresentValue and updateWriteStatus take their results from the shared client parameter
 * object after getIntProp.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGBacnet.BACnetClientPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientCusEnumProp extends BACnetClientPoint
{
//////////////////////////////////////////////////////////////////
// Registration
//////////////////////////////////////////////////////////////////

  public  int getPropTypeID() {return propID;}

  /**
   * Fixed data type code that writeInNative passes to setIntProp on every write, whatever propID
   * holds.
   */
  public  int getPropDataType() {return 9;}

/////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////
  public  static StrRef pointTypeRange;
  public  int pointType;
  public  int propID;
  public  Buf writeFaultCause =new Buf(); // Write Fault Cause
  public  int out;
  public  int in;
  public  byte readWrite;   // Writable
  public  static StrRef writeStatusRange;
  public  int writeStatus;
  public byte enableMaxWrite;
  public byte enableWriteOnUp;
  public byte enableWriteOnStart;
  /**
   * Pending-write flag: set by changed or forceWrite, cleared only after a write in execute.
   */
  public byte isWriteNow;
  /**
   * Starts at 1, so the first pending write restamps lastWriteTime and the interval counts from
   * the request, not from the previous write.
   */
  public byte minWriteRdy;
  public byte isFirmwareSupported;

////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////

  public void  start() 
  { 
    super.start();
    // Checked once per start; when the result is not 1, both changed and execute return early from
    // then on.
    isFirmwareSupported = BACnetClientExt.isFirmwareSupported();
    if (isFirmwareSupported != 1){
      // The status slot constant comes from the driver kit, not this kit, and faultCause is filled
      // before returning.
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);
      faultCause.copyFromStr(KitConst.str0);
      return ;
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if(isFirmwareSupported != 1) return;

    // Only a change to the slot named KitConst.str1 requests a write, under the same conditions
    // forceWrite checks.
    boolean writeNow=slot.name==KitConst.str1;
    if(writeNow && isParentOk()!=0 && index!=-1 && objectId!=-1 && status==0 && isWritable()!=0) this.isWriteNow = 1;
  }

  public void execute()
  {
  
    // Returns before super.execute, so an unsupported point skips the base processing as well.
    if(isFirmwareSupported != 1) return;

    super.execute();

    // Clamps the device interval into super.minWriteTime: values of 0 or less become 0, 1 to 4
    // become 5, and larger values are copied, e.g. 3 becomes 5 and 12 stays 12.
    if (super.dev!=null){     
      if (super.dev.minWriteTime<=0) super.minWriteTime = 0;
      else  if (super.dev.minWriteTime<5) super.minWriteTime = 5;
      else super.minWriteTime = super.dev.minWriteTime;
    }

    // No part of the write path runs until the inherited writeDlyDone flag is nonzero.
    if (writeDlyDone!=0){  
      if (minWriteRdy!=0 && isWriteNow!=0){ //trigger update of lastWriteTime
        super.lastWriteTime=Sys_n.ticks(Sys.context);
        minWriteRdy=0;
      }

      switch(super.writeMachine){
        case 0:  //Wait state
          // minWriteTime is scaled by 1_000_000_000 to match tick units; with minWriteTime 5, a
          // request stamped at tick t cannot leave state 0 before t plus 5_000_000_000.
          if ((Sys_n.ticks(Sys.context)-super.lastWriteTime)>=super.minWriteTime*1_000_000_000L){ //min write time elapsed, write allowed
              if (isWriteNow!=0){
                super.writeMachine = 1;  // send write cmd
                setInt(KitConst.slotBACnetClientCusEnumProp_writeStatus,0);  //normal
              }
              else if (writeStatus!=0) setInt(KitConst.slotBACnetClientCusEnumProp_writeStatus,0);
          }else setInt(KitConst.slotBACnetClientCusEnumProp_writeStatus,1); //still within min write time
          break;
       // Only advances, so the write is attempted on the next execute call at the earliest.
       case 1: 
          super.writeMachine=2;
          break;
       case 2: 
          // While not ready, the machine stays in state 2, reports writeStatus 2 and retries on
          // every call.
          if (writeReady()!=0){
         
            writeInNative(0,(byte)0);
            super.writeDly=Sys_n.ticks(Sys.context);
            isWriteNow = 0;
            // Re-arms the restamp so the next request starts a fresh interval.
            minWriteRdy = 1;
            super.writeMachine=0;
            setInt(KitConst.slotBACnetClientCusEnumProp_writeStatus,0);  //normal
          }
          else {
            setInt(KitConst.slotBACnetClientCusEnumProp_writeStatus,2);
          }
          break; 
      }
    }  
  }

  // Maps pointType to the BACnet object type
  public int getBacPointType(){
    switch(pointType){
      case 0:
        return 0;
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      case 4:
        return 4;
      case 5:
        return 5;
      case 6:
        return 13;  
      case 7:
        return 14;
      case 8:
        return 19;
      case 9:
        return 8;
    }
    // Values 0 to 5 map to themselves, 6 maps to 13 and 9 maps to 8; any pointType outside 0 to 9
    // falls back to 2.
    return 2;

  }

  public int updatePresentValue(){
    // A return of -1 means the read failed and out is left unchanged; on success out takes res
    // from the client parameter object, not this return value.
    int oldOut=BACnetClientExt.getIntProp(dev.index,index);
    if (oldOut!=-1) 
      setInt(KitConst.slotBACnetClientCusEnumProp_out,BACnetClientExt.getParamClient().res);
    return oldOut;

  } 
  
  public  byte writeInNative(int dummy1,byte dummy2)
  {
    // Both parameters are ignored, and the result is always 1, whatever setIntProp does.
    int value=in;

    //Write prop value to controller
    BACnetClientExt.setIntProp(this.dev.index,index,value, this.getPropDataType());
  
    return 1;
  }

  public void forceWrite(){
    if(isParentOk()!=0 && index!=-1 && objectId!=-1 && status==0 && isWritable()!=0) this.isWriteNow = 1;
  }
  
  public byte writeReady(){
    // Ready only when the read succeeds and bit 0x800 of i3 is clear; a failed read counts as not
    // ready.
    int result=BACnetClientExt.getIntProp(this.dev.index,index);
    if (result!=-1) {
      return ((BACnetClientExt.getParamClient().i3&0x800)!=0 ? (byte)0 : (byte)1);
    }
    return 0;
  }

  public void updateWriteStatus(){
    // When bit 0x02 of i3 is set, the error code is bits 8 to 15 of i4, e.g. i4 0x1F05 gives 31;
    // otherwise the fault is cleared with 0, and both paths signal the slot change.
    if ((BACnetClientExt.getParamClient().i3&0x02)==2){
      int ec=BACnetClientExt.getParamClient().i4>>8&0x00FF;
      setWriteFault(this.writeFaultCause,ec);
      changed(KitConst.slotBACnetClientCusEnumProp_writeFaultCause);
    }else{
      setWriteFault(this.writeFaultCause,0);
      changed(KitConst.slotBACnetClientCusEnumProp_writeFaultCause);
    }
  }

  public void resetInOut(){
    // Uses setInt rather than assigning the fields directly.
    setInt(KitConst.slotBACnetClientCusEnumProp_out,0);
    setInt(KitConst.slotBACnetClientCusEnumProp_in,0);
  }

  /**
   * Each enable flag counts only on a writable point, e.g. readWrite 0 with enableMaxWrite 1
   * yields 0.
   */
  public byte isEnableMaxWrite(){
    return ((readWrite!=0 && enableMaxWrite!=0) ? (byte)1 : (byte)0);
  }

  public byte isEnableWriteOnUp(){
    return ((readWrite!=0 && enableWriteOnUp!=0) ? (byte)1 : (byte)0);
  }

  public byte isEnableWriteOnStart(){
    return ((readWrite!=0 && enableWriteOnStart!=0) ? (byte)1 : (byte)0);
  }

  public byte isWritable(){
    return readWrite;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetClientCusEnumProp;
    // The buffer is sized to 64 before str2 is copied into it, so the size must hold that text.
    writeFaultCause._iInit(64);
    writeFaultCause.copyFromStr(KitConst.str2);
    readWrite = 0;
    writeStatus = 0;
    enableMaxWrite = 0;
    enableWriteOnUp = 0;
    enableWriteOnStart = 0;
    isWriteNow = 0;
    minWriteRdy = 1;
    // Stays 0 until start runs the check, so changed and execute do nothing before start.
    isFirmwareSupported = 0;
  }
}
