/*
 * Models a Modbus holding-register point that polls like its parent input point and, when enabled,
 * writes a scaled value back to the device. On each execute it runs the parent first and skips on
 * a fault. It writes when the input changes, or on the first pass if subscribePoint flagged one,
 * and refreshes the write-exception slot on a throttled schedule.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusHoldingPoint extends ModbusInputPoint {
  public byte readWrite;
  public float in;
  public float lastIn;
  public long periodEnd;
  public int getFunctionCode() { return 3; }
  public void start() {
super.start();
   }
  public void stop() {
  super.stop();
  }
  public void changed(Slot slot) {
  super.changed(slot);
  }
  public void set(float v) { setFloat(KitConst.slotModbusHoldingPoint_in, v); }
  public void execute() {
	  super.execute();
	  if (fault != 0 || VmUtil.floatEQ(in, Float.NaN)) return;
    if (bIsFirstTime != 0 || VmUtil.floatNE(lastIn, in)) {
    	lastIn = in;
    	bIsFirstTime = 0;
    	// _iInit clears readWrite, so the point stays read-only unless it is configured otherwise.
    	if (readWrite != 0) write();
    }
    if (isPollSM() != 0) {
    	setInt(KitConst.slotModbusPoint_writeException, dev.getWriteException(net.index,dev.index,index));
    }
   }
  public void subscribePoint() {
	  super.subscribePoint();
	  // The network's writeOnStart flag decides whether the first execute writes even if the input
	  // has not changed.
	  bIsFirstTime = getModbusNetwork().writeOnStart;
   }
  public float getRawData() {
	  // Reverses scaling: with offset 5 and scale 2, an input of 25 gives raw 10.
	  return (in - offset)/scale;
   }
  public void write() {
	  // For dataType 0 and 3 the cast truncates toward zero, so 10.7 is sent as 10. Function 16 is
	  // used when presetMultipleRegister is set, otherwise 6.
	  byte b = (byte) (dataType == 0 || dataType == 3 ? 1:0);
	  if (b != 0) 
		  dev.setWriteInteger(net.index, dev.index, index, (dev.presetMultipleRegister != 0) ? 16 : 6, (int) getRawData());
	  else {
		    // dataType 1 and 2 both go through setWriteFloat; any other type writes nothing.
		    b = (byte) (dataType == 1 ? 1:0);
		    if (b != 0) 
		    	dev.setWriteFloat(net.index, dev.index, index, (dev.presetMultipleRegister != 0) ? 16 : 6, getRawData());
		    else {
		      b = (byte) (dataType == 2 ? 1:0);
		      if (b != 0) 
		    	  dev.setWriteFloat(net.index, dev.index, index, (dev.presetMultipleRegister != 0) ? 16 : 6, getRawData()); 
		      }
	  }
   }
  // Returns 1 at most once per 250 ticks, otherwise 0
  public byte isPollSM() {
    byte b = (byte) ((Sys_n.ticks(Sys.context) < periodEnd) ? 1 : 0);
    if (b != 0) return 0; 
    periodEnd = Sys_n.ticks(Sys.context) + 250L;
    return 1;
   }
  public void _iInit() {
    super._iInit();
    type = KitConst.typeModbusHoldingPoint;
    readWrite = 0;
    in = Float.NaN;
   }
}
