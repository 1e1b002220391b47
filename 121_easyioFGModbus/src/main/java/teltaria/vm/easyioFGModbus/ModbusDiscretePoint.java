package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFWDriver.FwPoint;

/**
 * Single-bit read point. The coil subclass reuses its subscription and read logic.
 */
public class ModbusDiscretePoint extends ModbusPoint
{

	public byte out;
	//fault written from base class
	
	
	public int getFunctionCode()
	{
		// 2 is the Modbus read-discrete-inputs function code.
		return 2;
	}
	
	public void subscribePoint()
	{
		// Always subscribes exactly one item. The function code comes from the overridable
		// getFunctionCode, so a coil point subscribes with 1 instead of 2.
		dev.subscribePoint( ((FwNetwork)net).index, dev.index, ((FwPoint) this).index, address, this.getFunctionCode(), 1 );	
	}
	
	public void start()
	{
		super.start();
	}
    
	public void stop()
	{
		super.stop();
	}
	
	/**
	 * Sets fault on every pass. It is 0 only when configuration, parent and device status are all
	 * ok. After a read exception, out keeps its last value, because the boolean read is skipped.
	 */
	public void execute()
	{
		//read the outputPoint
		super.execute();
		//only when the configuration is ok and the parent is ok
		if( isConfigFault() == 0 && isParentOk() != 0 )
		{
			//if the parent was ok, get the value
			if( ((FwDevice)getDevice()).status == 0 )
			{
				//clear the flag
				fault = 0;  //ok
				//first try to read exception only, without setting the out
				this.setInt( KitConst.slotModbusPoint_readException, dev.getException( ((FwNetwork)net).index,dev.index,((FwPoint) this).index ) );
				//but only if not exception
				if( readException == 0 )
				{
					//now read the out value from the device buffer
					this.setBool( KitConst.slotModbusDiscretePoint_out, dev.getBooleanValue( ((FwNetwork)net).index,dev.index,((FwPoint) this).index ) );
				}
				

				
				// lastStatus holds the device status last pushed to the status slot. Non-zero here
				// means the device has just recovered, so setOk runs once and is not repeated on
				// later passes.
				if( lastStatus != 0 )
				{
					//means this point has recovered from device failure
					lastStatus = 0;
					((FwPoint) this).setOk();
				}
				return;
			}
			else
			{
							
				//put fault, so the point will not be running like nothing had happened
				fault = 1;
				
				//update status
				if( lastStatus != ((FwDevice)getDevice()).status )
				{
					
					//this means the devie status has been changed
					lastStatus = ((FwDevice)getDevice()).status;
					//rollout status update
					this.setInt( teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, ((FwDevice)getDevice()).status );
				}
				
				// The status slot is written only when the device status changes, so a device that
				// stays failed does not rewrite it on every pass.
				return; 
			}
		}
		else
		{
			//mean the point configuration was not ok 
			fault = 1;
		}
	}
	
	public void _iInit()
	{
		super._iInit();
		this.type = KitConst.typeModbusDiscretePoint;
		// out stays false until the first good read.
		out = 0;
	}
	
}
