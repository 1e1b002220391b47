package teltaria.vm.easyioFTControl;

public class tickTockF extends teltaria.vm.sys.Component 
{
	public byte in;

	public byte out;

	public byte lastIn;

	public long inTimer;

	// window length in seconds
	public int period;

	// set at start; input is ignored until two periods have passed
	public long delayTimer;

	// number of input changes within one period that clears out
	public int inSuccess;
	
	public int inChangedCount;

	public void start()
	{
		delayTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
	}
	
   	public void execute()
   	{
		// Ticks count nanoseconds, and the cast keeps the product in long, so the default 30 s
		// period gives a 60,000,000,000 delay.
		if ((teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - delayTimer) < ((long)2*period*1000000000L))
		{
			// Holding inTimer at now during the delay makes the first window start when the delay
			// ends.
			inTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
		}
		else
		{
			if ((teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - inTimer) < (period*1000000000L))
			{
				if (lastIn != in)
				{
					if (out != 0)
					{
						// Changes count only while out is set, and the count resets only when a
						// quiet period sets out again.
						inChangedCount++;
						if (inChangedCount >= inSuccess)
						{
							setBool(KitConst.slottickTockF_out, (byte)0);
						}
					}
					inTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
					lastIn = in;
				}
			}
			else
			{
				// no input change for a whole period
				setBool(KitConst.slottickTockF_out, (byte)1);
				inChangedCount = 0;
				inTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
				lastIn = in;
			}
		}
   	}

   	public void _iInit()
   	{
      	super._iInit();
      	super.type = KitConst.typetickTockF;
		period = 30;
		inTimer = (long)0;
		delayTimer = (long)0;
		inChangedCount = 0;
		inSuccess = 6;
   	}
}
