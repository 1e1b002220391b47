/*
 * Component that runs a single PID loop and keeps the loop's settings in loopData, an SDPIDData
 * record passed to PIDUtil. _iInit sets default slot values. start zeroes the loop's history and
 * copies the settings into loopData, and changed copies later edits across one field at a time.
 * execute counts whole seconds; every scanTime seconds it feeds processValue to
 * TeltariaPIDSingleLoop and publishes the output and the accumulated integral to the out and
 * accumulatedIntegral slots.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.easyioComponent.SDPIDData;
import teltaria.vm.easyioHvac.PIDUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class singleLoop extends Component
{
	public SDPIDData loopData = new SDPIDData();


	/**
	 * Tick count when execute last counted a second.
	 */
	public long timeTicks;
	/**
	 * Seconds counted since the last PID run; reset to 0 each time the loop runs.
	 */
	public short curTime;

	public float out;

	public float processValue;            
	public float accumulatedIntegral;    // for status only

	public byte enable ;               // False resets the accumulated integral
	public byte occupied ;             // True = Occupied
	public byte isHeating ;           // 0 = Cooling, 1 = Heating
	public float setPoint ;            // Setpoint
	public float deadband ;             // Proportional deadband
	public float throttlingRange ;      // Percent throttling range
	public float integral ;             // Integral gain
	public float differential ;         // Differential gain
	public float accumulatedIntegralLimitFactor ;  // Anti Windup Limiting Factor, reset to 1 when negative
	public float unoccupiedHeatSetPoint;   // Unoccupied Heating Setpoint
	public float unoccupiedCoolSetPoint;   // Unoccupied Cooling Setpoint
	public float unoccupiedHysterisis;     // Unoccupied Mode Hysterisis
	public short scanTime;                 // Sample time interval in seconds (at least 1)
	public short rampTime;

	public void resetIntegral()
	{
		// Only loopData is cleared; the accumulatedIntegral slot keeps its value until execute
		// publishes again.
		loopData.accumulatedIntegral = 0;
	}

	public void execute()
	{
		if (Sys.isFloatValid(processValue) != 0 && Sys.isFloatValid(setPoint) != 0) // skip until the inputs are valid
		{
			// Calls that come less than 1,000,000,000 ticks after the last counted second return
			// without counting.
			if (Sys_n.ticks(Sys.context) - timeTicks < 1000000000L /*1 sec*/) return;

			timeTicks = Sys_n.ticks(Sys.context);
			++curTime;

			// With scanTime 5 the loop runs on every fifth counted second, and then curTime
			// restarts from 0.
			if (curTime < scanTime) return;
			curTime = 0;



			loopData.input = processValue;

			// loopData carries the input and settings into the call, and output and
			// accumulatedIntegral are read back from it afterward.
			pidutil.TeltariaPIDSingleLoop(loopData);

			setFloat(KitConst.slotsingleLoop_out,loopData.output);
			setFloat(KitConst.slotsingleLoop_accumulatedIntegral, loopData.accumulatedIntegral);
		}
	}

	public void changed(final Slot slot)
	{
		super.changed(slot);
		// Slot names are matched by reference against KitConst strings, and each branch copies one
		// edited field into its loopData counterpart.
		if (slot.name == KitConst.str113)
		{
			loopData.enable = this.enable;
			// Any value other than 1 counts as disabled and clears the accumulated integral.
			if( this.enable != 1)
			{
				resetIntegral();
			}
		}
		else 
			if(slot.name == KitConst.str121)
			{
				loopData.occupied = this.occupied;
			}
			else
				if(slot.name == KitConst.str149) 
				{
					loopData.Action = this.isHeating ;
				}	

				else
					if(slot.name == KitConst.str122)
					{
						loopData.setPoint = this.setPoint;
					}        
					else
						if(slot.name == KitConst.str123)
						{
							loopData.deadBandLimit = this.deadband;
						}
						else
							if(slot.name == KitConst.str124)
							{
								loopData.throttlingRange = this.throttlingRange;

							}
							else
								if(slot.name == KitConst.str127) 
								{
									loopData.integral = this.integral;
								}
								else
									if(slot.name == KitConst.str128) 
									{
										loopData.differential = this.differential;
									}
									else
										if(slot.name == KitConst.str129)
										{
											loopData.unoccupiedHeatSetPoint = this.unoccupiedHeatSetPoint;
										}
										else
											if(slot.name == KitConst.str130)
											{
												loopData.unoccupiedCoolSetPoint = this.unoccupiedCoolSetPoint;

											}
											else
												if(slot.name  == KitConst.str131) 
												{
													loopData.unoccupiedHysterisis = this.unoccupiedHysterisis;
												}
												else
													if(slot.name  == KitConst.str132)
													{
														// A negative factor is written back as 1 before the
														// value is copied into loopData.
														if (accumulatedIntegralLimitFactor < 0)
														{
															setFloat(KitConst.slotsingleLoop_accumulatedIntegralLimitFactor,  1);
														}

														loopData.AELFactor = this.accumulatedIntegralLimitFactor;
													}
													else
														if(slot.name == KitConst.str133)
														{
															// A scanTime below 1 is raised to 1, so the loop
															// period is at least one second.
															if(scanTime < 1)
															{
																setInt(KitConst.slotsingleLoop_scanTime, 1);
															}
															loopData.scanTime = this.scanTime;

														}		
														else
															if(slot.name == KitConst.str134)
															{
																loopData.rampTime = this.rampTime;
															}
	}

	public void start()
	{
		// Starts the one-second count from now, so the first PID run comes about scanTime seconds
		// after start.
		timeTicks = Sys_n.ticks( Sys.context);
		loopData.Version = 1762;
		// History values are zeroed so the first run does not reuse data from an earlier start.
		loopData.prevIn1 = 0;
		loopData.prevIn2 = 0;
		loopData.prevIn3 = 0;
		loopData.error1 = 0;
		loopData.error2 = 0;
		loopData.accumulatedIntegral = 0;
		loopData.prevReverse = 0;
		loopData.prevEnable = 0;
		loopData.output = 0;
		loopData.enable = this.enable;
		loopData.occupied = this.occupied;
		loopData.Action = this.isHeating;
		loopData.setPoint = this.setPoint;
		loopData.deadBandLimit = this.deadband;
		loopData.throttlingRange = this.throttlingRange;
		loopData.integral = this.integral;
		loopData.differential = this.differential;
		// Output limits are fixed at 0 and 100 rather than taken from slots.
		loopData.maxOutput = 100;
		loopData.minOutput = 0;
		loopData.unoccupiedHeatSetPoint = this.unoccupiedHeatSetPoint;
		loopData.unoccupiedCoolSetPoint = this.unoccupiedCoolSetPoint;
		loopData.unoccupiedHysterisis = this.unoccupiedHysterisis;
		loopData.scanTime = this.scanTime;

		loopData.rampTime = this.rampTime;
		loopData.AELFactor = this.accumulatedIntegralLimitFactor;


		// out reads 0 until the first PID run.
		this.setFloat(KitConst.slotsingleLoop_out, 0);

	}

	public void stop()
	{
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typesingleLoop;

		// Defaults: setpoint 25, throttling range 3, and limit factor, scanTime and rampTime 1.
		this.setPoint = 25;
		this.throttlingRange = 3;
		this.accumulatedIntegralLimitFactor = 1;
		this.scanTime = 1;
		this.rampTime = 1;

		loopData._iInit();

		this.timeTicks = 0;
		this.curTime = 0;

		pidutil._iInit();
	}

	public PIDUtil pidutil = new PIDUtil();
}
