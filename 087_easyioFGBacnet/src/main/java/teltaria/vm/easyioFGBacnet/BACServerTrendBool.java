/*
 * Feeds a boolean input into a server trend log registered under instanceNumber in the shared
 * trendlog table. A change to either of two watched slots makes changed re-register the object
 * through regPoint. regPoint frees the entry held under lastInstanceNumber, claims
 * trendlog[instanceNumber] if it is empty, and sets status and fault cause. On success, changed
 * pushes enable to BACSvr and sets startupWrite. A third watched slot sends the current in value
 * through writeLogging.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.sys.Slot;

//
// Trend management object
//
public class BACServerTrendBool extends BACSvrTrendLog
{
	public byte in;

	public void changed(Slot slot)
	{
		super.changed(slot);

		// Nothing is registered or written until the inherited configuration check passes.
		if ( isConfigOk() == 0 )
			return;

		if (slot.name == KitConst.str25 ||
	    	slot.name == KitConst.str26)
		{
			if (regPoint() != 0)
			{
				if (isValidInstNumber() != 0)
				{
					BACSvr.setTrendEnable(instanceNumber, enable);
				}
				startupWrite = 1;
			}
		}

		else if(slot.name == KitConst.str24)
		{
			writeLogging();
		}
	}
	public byte regPoint()
	{
		if (instanceNumber == -1)
		{
			lastInstanceNumber = -1;
			regPointFailed = 1;
			return 0;
		}
		else 
		{
			// On this platform version only the fault cause is set; lastInstanceNumber and
			// regPointFailed keep their old values.
			if (BACnetService.platformVersion <= 1)
			{
				setFaultCause( KitConst.str54 );
				return 0;
			}
			// Freeing the old entry first means re-registering under the same number finds its own
			// cell empty and succeeds.
			unregPoint();
			if (trendlog[instanceNumber] == null)
			{
				trendlog[instanceNumber] = this;
				setInt( KitConst.slotBACSvrTrendLog_status, 0 );
				setFaultCause( KitConst.str5 );
				changed( KitConst.slotBACSvrTrendLog_faultCause );
				lastInstanceNumber = instanceNumber;
				regPointFailed = 0;
				return 1;
			}
			else
			{
				setInt( KitConst.slotBACSvrTrendLog_status, 2 );
				setFaultCause( KitConst.str7 );
				changed( KitConst.slotBACSvrTrendLog_faultCause );
				lastInstanceNumber = -1;
				regPointFailed = 1;
				return 0;
			}
		}
	}

	public void unregPoint()
	{
		if (lastInstanceNumber != -1)
		{
			BACSvr.setTrendEnable(lastInstanceNumber, (byte)0);
			trendlog[lastInstanceNumber] = null;
			lastInstanceNumber = -1;
		}
	}

	public int getTrendLogType()
	{
		return 4;
	}

	public byte isValidInstNumber()
	{
		return ((instanceNumber >= 0) && 
				(trendlog[instanceNumber] == this))? (byte)1: (byte)0;
	}

	public byte isValidMaxInstance(int maxInstance)
	{
		// Returns 1 only below 32, so 31 passes and 32 fails.
		return (byte)((maxInstance >= 32)? 0: 1);
	}

	public void writeLogging()
	{
		BACSvr.setTrendWriteBool(instanceNumber, in);
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeBACServerTrendBool;
	}
}
