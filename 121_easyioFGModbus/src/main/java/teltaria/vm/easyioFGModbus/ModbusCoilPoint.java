/*
 * Drives a Modbus coil from its in slot. On each execute, after the inherited discrete read, it
 * writes the coil when in first holds a value or changes and readWrite is set. Every 250 ticks it
 * copies the device's write exception into writeException.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusCoilPoint extends ModbusDiscretePoint
{

	public byte readWrite;
	public byte in;
	public byte lastIn;
	//fault written from base class
	
	public long periodEnd;
	
	/**
	 * Modbus function 1 (read coils); the inherited subscribePoint uses it in place of the
	 * discrete default of 2.
	 */
	public int getFunctionCode()
	{
		return 1;
	}
	
	public void start()
	{
		super.start();
	}
    
	public void stop()
	{
		super.stop();
	}
	
	public void changed( Slot aSlot )
	{
		super.changed( aSlot );
	}
	
	 public void setTrue()
	 {
		 this.setBool( KitConst.slotModbusCoilPoint_in,(byte) 1 );
	 }
	 
	 public void setFalse()
	 {
		 this.setBool( KitConst.slotModbusCoilPoint_in,(byte) 0 );
	 }
	 
	 public void execute()
	 {
		 //read the outputPoint

			super.execute();
			
			// in == 2 means no value has been set yet
			if( fault == 0 && ( in != 2 ) )
			{
				// lastIn and the first-time flag update even when readWrite is 0, so turning
				// readWrite on later writes nothing until in changes again.
				if( ( bIsFirstTime != 0 ) || ( lastIn != in ) )
				{
					lastIn = in;
					bIsFirstTime = 0;
					if( readWrite != 0 )
					{
						this.write();
					}
				}
				
				//periodically poll the write exception
				if( isPollSM() != 0 )
				{
					this.setInt( KitConst.slotModbusPoint_writeException,dev.getWriteException( ((FwNetwork)net).index,dev.index,((FwPoint) this).index ) );
				}
				return ; 
			}
	 }
	 
	 public void subscribePoint()
	 {
		 super.subscribePoint();
		 // The network's writeOnStart decides whether the first execute after subscription writes
		 // the current value.
		 bIsFirstTime = this.getModbusNetwork().writeOnStart;
	 }
	 
	 public void write()
	 {
		 // Function 0x0F (write multiple coils) sends 1 or 0; function 0x05 (write single coil)
		 // sends 0xff or 0x00.
		 if( dev.forceMultipleCoil != 0 )
		 {
			 dev.setWriteInteger( ((FwNetwork)net).index,dev.index,((FwPoint) this).index, 0x0f, in != 0 ? 1 : 0 ) ;
		 }
		 else
		 {
			 dev.setWriteInteger( ((FwNetwork)net).index,dev.index,((FwPoint) this).index, 0x05, in != 0 ? 0xff : 0x00 ) ;
		 }
	 }
	 
	 public byte isPollSM()
	 {
		 // periodEnd starts at 0, so the first check fires. At tick 1000 it becomes 1250, and
		 // checks before tick 1250 return 0.
		 if( Sys_n.ticks( Sys.context ) >= periodEnd )
		 {
			 periodEnd = Sys_n.ticks( Sys.context ) + 250L;
			 return 1;
		 }
		 
		 return 0;
	 }
	 
	 public void _iInit()
	 {
		 super._iInit();
		 this.type = KitConst.typeModbusCoilPoint;
		 readWrite = 0;
		 in = 2;
	 }
}
