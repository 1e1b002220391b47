/*
 * Watches a float input against high and low limits and sends alarm and return-to-normal e-mails
 * through the app's SMTP service. Slot changes call checkAlarmState, which arms one of three hold
 * checks and stamps counter. execute, run each cycle, calls sendEmail once the hold time has
 * passed, or first arms a delay timer when DelayEnabled is set. sendEmail classifies the current
 * input, updates Status and AlarmActive, drops repeats of the same state and restarts escalation
 * timing, which execute then uses to resend at up to three later times. All instances share the
 * static buf and out, which _sInit must prepare first.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatAlarmEd extends Component
{

  /**
   * Holds the current state text in 20 bytes; sendEmail compares it with the new state to drop
   * duplicate events.
   */
  public teltaria.vm.sys.Buf Status = new teltaria.vm.sys.Buf();




  public float in;



  public byte DelayEnabled;
  
  
  public short DelayTime;




  public byte EscalationLevel1Enabled;
  
  
  public short EscalationTime1;
  
  public short EscalationTime2;


  public byte EscalationLevel2Enabled;


  public short EscalationTime3;


  public byte EscalationLevel3Enabled;



  public byte AlarmActive;



  public byte useAlarmTextAsSubject;

  
  public teltaria.vm.sys.Buf highLimitText = new teltaria.vm.sys.Buf();
  

  public teltaria.vm.sys.Buf lowLimitText = new teltaria.vm.sys.Buf();
  

  public teltaria.vm.sys.Buf toNormalText = new teltaria.vm.sys.Buf();
  

  public float highLimit;


  public float lowLimit;


  public float deadband;


  public int offNormalHoldTime;


  public int toNormalHoldTime;


  public int precision;


  public byte alarmInhibit;
  public int recipient;


 /**
  * timestarted is 1 while a delayed alarm waits, with startTime the tick it was armed; counter is
  * the tick the current hold period began.
  */
 public byte timestarted;
  
  public long startTime;
  
  public long counter;

    /**
     * checkAlarmState leaves at most one of checkHigh, checkLow and checkNormal set; each means a
     * hold period is running for that state.
     */
    public byte checkHigh;
    
    public byte checkLow;
    
    public byte checkNormal;
    
    /**
     * checkHighDly and checkLowDly mark a pending delayed alarm and stop checkAlarmState re-arming
     * that same hold check until the delay fires.
     */
    public byte checkHighDly;
    
    public byte checkLowDly;




  /**
   * Shared by every instance: each sendEmail empties buf and rewrites it through out.
   */
  public static teltaria.vm.sys.Buf       buf = new teltaria.vm.sys.Buf();
  public static teltaria.vm.sys.BufOutStream  out = new teltaria.vm.sys.BufOutStream();

    /**
     * 1 from _iInit until start clears it; while set, the first off-normal sendEmail updates state
     * but sends nothing.
     */
    public byte firstChanged;


    /**
     * Set by an off-normal sendEmail; while set, execute runs the escalation resends.
     */
    public byte alarm;

  
  public long EscalationStartTime;
  
  public byte level1Sent;
  
  public byte level2Sent;
  
  public byte level3Sent;

  
  public void start()
  {

    resetFlags();

    firstChanged = 0;
  }


  public void changed(Slot slot)
  {
    super.changed(slot);

    // These four slots re-run the state check; other slots, apart from the inhibit slot below, are
    // ignored here.
    if (slot.name == KitConst.str0 || slot.name == KitConst.str48 || slot.name == KitConst.str49 || slot.name == KitConst.str50) 
    {
      checkAlarmState();
    }
    else if (slot.name == KitConst.str1)  // if alarm Inhibit changes
    {
      if (alarmInhibit == 0)                     // if Alarm Inhibit disabled
      {
        // Clearing inhibit restores the Status text that _iInit sets, drops every pending check,
        // delay and escalation, then re-evaluates so an input already out of range starts a fresh
        // hold.
        setStatus(KitConst.str2);
            changed(KitConst.slotFloatAlarmEd_Status);           // notify the Status change
            checkLow = 0;
            checkLowDly = 0;
            checkHigh = 0;
            checkHighDly = 0;
            checkNormal = 0;
            counter = 0;          // reset counters
            resetFlags();
            startTime = 0;
      	  	timestarted = 0;
            checkAlarmState();
          }
          else 
          {
      		// Setting inhibit only clears AlarmActive; timers keep running, but sendEmail will not
      		// send while inhibited.
      		this.setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 0);
      	  }
        }
      }
      
      public void checkAlarmState()
      {
        // Comparisons are strict: with lowLimit 10, deadband 2 and highLimit 20, inputs 11 or 19
        // arm nothing and the running check is kept.
        if (in > highLimit) {
          // Only entering the state arms it, so repeated changes while checking or delaying do not
          // restart the hold.
          if (checkHigh == 0 && checkHighDly == 0) {
    
            // set to check for high limit
            checkHigh = 1;
            checkLow = 0;
            checkNormal = 0;
            counter = Sys_n.ticks(Sys.context);    // start holdTime counter
          }

        }
        else if (in < lowLimit) {
          if (checkLow == 0 && checkLowDly == 0) {

            // set to check for low limit
            checkLow = 1;
            checkHigh = 0;
            checkNormal = 0;
            counter = Sys_n.ticks(Sys.context);    // start holdTime counter
          }

        }
        else if (in > lowLimit + deadband && in < highLimit - deadband) {
          if (checkNormal == 0) {
            checkLow = 0;
            checkHigh = 0;
            
            // set to check for normal limit
            checkNormal = 1;
            counter = Sys_n.ticks(Sys.context);    // start holdTime counter
          }
        }
      }


  public void execute() 
  {

    // offNormalHoldTime is scaled by 1,000,000,000 ticks; the default 5 needs 5,000,000,000 ticks
    // since counter.
    if (checkHigh != 0 && ((Sys_n.ticks(Sys.context) - counter) >= ((long)(offNormalHoldTime) * 1000000000)) )
    {
      checkHigh = 0;

    // Without delay the alarm is sent now, and clearing timestarted cancels any other pending
    // delayed alarm.
    if (DelayEnabled == 0) 
    {

    	timestarted = 0;
        sendEmail(in, (byte) 1); 
	  
    }
    else if (DelayEnabled != 0)
	{
    	// With delay, a pending low delay is replaced by a high one; the send happens in the delay
    	// check at the end of execute.
    	checkHighDly = 1;
      	checkLowDly = 0;
    		
      startTime = Sys_n.ticks(Sys.context);	 // start delayTime counter
      timestarted = 1;

    }
  }
    
    if (checkLow != 0 && ((Sys_n.ticks(Sys.context) - counter) >= ((long)(offNormalHoldTime) * 1000000000)) )
   {
      checkLow = 0;

        if (DelayEnabled == 0) 
        {

        	timestarted = 0;
            sendEmail(in, (byte) 1);  

        }
          else if (DelayEnabled != 0)
        	{
                  checkLowDly = 1;
                  
    			checkHighDly = 0;

    			startTime = Sys_n.ticks(Sys.context); // start delayTime counter
                timestarted = 1;
        	}
      
    }

    // Return to normal never waits for the delay, and clearing timestarted cancels a pending
    // delayed alarm.
    if (checkNormal != 0 && ((Sys_n.ticks(Sys.context) - counter) >= (long)(toNormalHoldTime) * 1000000000) )
    {
              {
              		checkNormal = 0;
              		 
            	timestarted = 0;

                sendEmail(in, (byte) 1);     
              }      
            
    }
    
		// Each enabled level sends once when its time, scaled by 60,000,000,000 ticks, has passed
		// since EscalationStartTime; the default EscalationTime1 of 2 fires at 120,000,000,000
		// ticks. The & 0xffff reads the short as unsigned. Disabled levels count as sent, so they
		// stay quiet until resetFlags. Passing 0 skips the duplicate check so resends are not
		// dropped.
		if (alarm != 0) {// General Escalation 
			if (EscalationLevel1Enabled != 0) {
				if (level1Sent == 0) {
					if (Sys_n.ticks(Sys.context) >= (EscalationStartTime + (EscalationTime1 & 0xffff) * 60L * 1000L * 1000000L)) {
						sendEmail(in, (byte) 0);
						level1Sent = 1;
					}

				}
			} else
				level1Sent = 1;
			if (EscalationLevel2Enabled != 0) {
				if (level2Sent == 0) {
					if (Sys_n.ticks(Sys.context) >= (EscalationStartTime + (EscalationTime2 & 0xffff) * 60L * 1000L * 1000000L)) {
						sendEmail(in, (byte) 0);
						level2Sent = 1;
					}
				}
			} else
				level2Sent = 1;
			if (EscalationLevel3Enabled != 0) {
				if (level3Sent == 0) {
					if (Sys_n.ticks(Sys.context) >= (EscalationStartTime + (EscalationTime3 & 0xffff) * 60L * 1000L * 1000000L)) {
						sendEmail(in, (byte) 0);
						level3Sent = 1;
					}
				}
			} else
				level3Sent = 1;
		}

    // delay time elapsed: send the delayed alarm
		if ((timestarted == 1) && (Sys_n.ticks(Sys.context) >= startTime + (DelayTime & 0xffff) * 60L * 1000L * 1000000L)) // check time
			{
			timestarted = 0;
    		
  		  // The delayed send reclassifies the input as it is now, so if it has moved, the e-mail
  		  // and Status follow the new state.
  		  sendEmail(in, (byte) 1);
  	 	  checkHighDly = 0;
  	 	  checkLowDly = 0;

  		}	
	}

  public void sendEmail(float in, byte setnewEvent)
  {
	  // The static buffer is emptied and its first 128 bytes zeroed before a new message is
	  // written.
	  buf.clear();
	  clearBuff(buf, 128);

	  Service service = Sys.app.lookupService(KitConst.typeSmtpService);
	  // With no SMTP service found, nothing happens, not even the Status notification.
	  if (service != null)
    {
      SmtpService smtpService = (SmtpService)service;

	  if (in > highLimit)
	  {
		if (alarmInhibit != 0)
		{
			this.setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 0);
		}
		else
		{
			this.setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 1);
		}
		if (setnewEvent != 0)
		{
			// A new event matching the current Status returns at once, so a repeated high
			// detection neither resets escalation nor sends again.
			if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str51, Sys.context) != 0) return;
			setStatus(KitConst.str51);
			resetFlags();
			EscalationStartTime = Sys_n.ticks(Sys.context);
		}

        // The return skips the send and the final Status notification but keeps the status and
        // escalation updates above.
        if (firstChanged == 1) {
          firstChanged = 0;
          return;
        }

		alarm = 1;
        // A message is built only when the service's off-normal flag is on and highLimitText is
        // non-empty: timestamp, separators, the text, then the formatted input.
        if (smtpService.toOffNormal != 0)
        {
			if ((Str_n.length(Buf_n.toStr(highLimitText, Sys.context), Sys.context) > 0))
			{

				out.print(SmtpService.getTimeStamp());
				out.print(KitConst.str4);
				out.print(KitConst.str5);
				out.print(Buf_n.toStr(highLimitText, Sys.context));
				out.print(KitConst.str4);
				out.print(KitConst.str6);
				printFloatPrec(out, in, precision);
				
				// Inhibit blocks only the send; Status, AlarmActive and alarm are still updated
				// above.
				if (useAlarmTextAsSubject != 0) 
				{
			      if (alarmInhibit == 0) 
			      {
			    	  smtpService.send(buf, highLimitText, recipient);
				    }
				}
				else 
				{
					if (alarmInhibit == 0) 
				    {
				   	  smtpService.send(buf, smtpService.subject, recipient);
					}
				}
				
			}
		}
		
	  }
      else if (in < lowLimit)
      {
		// Mirrors the high branch with lowLimitText and its own status text.
		if (alarmInhibit != 0)
		{
			this.setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 0);
		}
		else
		{
			this.setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 1);
		}
		if (setnewEvent != 0)
		{
			if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str52, Sys.context) != 0) return;
			setStatus(KitConst.str52);
			resetFlags();
			EscalationStartTime = Sys_n.ticks(Sys.context);
		}

        if (firstChanged == 1) {
          firstChanged = 0;
          return;
        }

		alarm = 1;
        if (smtpService.toOffNormal != 0)
        {
			if ((Str_n.length(Buf_n.toStr(lowLimitText, Sys.context), Sys.context) > 0))
			{

				out.print(SmtpService.getTimeStamp());
				out.print(KitConst.str4);
				out.print(KitConst.str5);
				out.print(Buf_n.toStr(lowLimitText, Sys.context));
				out.print(KitConst.str4);
				out.print(KitConst.str6);
				printFloatPrec(out, in, precision);
				
				if (useAlarmTextAsSubject != 0) 
				{
			      if (alarmInhibit == 0) 
			      {
			    	  smtpService.send(buf, lowLimitText, recipient);
				    }
				}
				else 
				{
					if (alarmInhibit == 0) 
				    {
				   	  smtpService.send(buf, smtpService.subject, recipient);
					}
				}
				
			}
		}
		
	  }
      else
      {
    	// Inputs in the deadband next to a limit reach no branch and only trigger the Status
    	// notification.
    	if ((in > lowLimit + deadband && in < highLimit - deadband))
    	{
    		this.setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 0);
			if (setnewEvent != 0)
			{
				if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str2, Sys.context) != 0) return;
				setStatus(KitConst.str2);
				// resetFlags clears alarm, which ends escalation resends for the earlier
				// off-normal event.
				resetFlags();
				EscalationStartTime = Sys_n.ticks(Sys.context);
			}

	        if (smtpService.toNormal != 0)
	        {
				if ((Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0))
				{

					out.print(SmtpService.getTimeStamp());
					out.print(KitConst.str4);
					out.print(KitConst.str5);
					out.print(Buf_n.toStr(toNormalText, Sys.context));
					out.print(KitConst.str4);
					out.print(KitConst.str6);
					printFloatPrec(out, in, precision);
					
					if (useAlarmTextAsSubject != 0) 
					{
				      if (alarmInhibit == 0) 
				      {
				    	  smtpService.send(buf, toNormalText, recipient);
					    }
					}
					else 
					{
						if (alarmInhibit == 0) 
					    {
					   	  smtpService.send(buf, smtpService.subject, recipient);
						}
					}
					
				}
			}
		}

	  }
	  	changed(KitConst.slotFloatAlarmEd_Status);
    }
  }  

  public void setStatus(StrRef text) {
    // Zeroing all 20 bytes first keeps no tail of a longer earlier text after the copy.
    Status.clear();
    clearBuff(Status, 20);
    Status.copyFromStr(text);
  }
  
  public void resetFlags()
  {
    // Clearing the sent flags lets every enabled escalation level fire again for the next event.
    alarm = 0;
    EscalationStartTime = 0;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }
  
  public static void clearBuff(Buf target, int size)
  {
	  // Writes size zero bytes from index 0, so size must not exceed the buffer's length (20 for
	  // Status, 256 for buf).
	  int i = 0;
	  while (i < size)
	  {
		  target.bytes[i] = 0;
	  	  i++;
	  }
  }
  
  public void printFloatPrec(BufOutStream s, float in, int precision) {
    in = this.in;  // always prints the component's current input
    if (precision <= 0) {
      // Rounds half away from zero: 2.5 gives 3, -2.5 gives -3.
      s.print(KitConst.str7).print(Sys_n.intStr((int)((in < 0) ? in - 0.5f : in + 0.5f), Sys.context));
    }
    else {
      // With 3.14159 and precision 2, round is 0.005, in becomes 3.14659, whole 3, and the loop
      // prints digits 1 and 4.
      float round = 0.5f;
      for (int i = 0; i < precision; ++i) round /= 10.0f;
      if (in >= 0){
           in += round;
      }else{
           in -= round;
      }
      int whole = (int)in;
      if (in < 0 && whole == 0) s.print(KitConst.str19); // -0.5 truncates to 0, which has no sign
      s.print(KitConst.str7).print(Sys_n.intStr(whole, Sys.context)).print(KitConst.str45);
      // Negative inputs give a negative remainder, so it is made positive before digits are taken.
      float frac = in - whole;
      if(frac < 0){
           frac *= -1.0f;
      }
      for (int i = 0; i < precision; ++i) { 
        frac *= 10;
        whole = (int)frac;
        s.print(KitConst.str7).print(Sys_n.intStr(whole, Sys.context)); 
        frac = frac - whole;
      }
    }
  }

public void _iInit() {
  super._iInit();
  // Defaults enable a delay of 1 and escalation times 2, 3 and 4, with levels disabled, so only
  // the delayed send is active at first.
  super.type = KitConst.typeFloatAlarmEd;
  this.Status._iInit(20);
  this.Status.copyFromStr(KitConst.str2);
  this.DelayEnabled = (byte)1;
  this.DelayTime = (short)1;
  this.EscalationTime1 = (short)2;
  this.EscalationTime2 = (short)3;
  this.EscalationTime3 = (short)4;
  this.AlarmActive = (byte)0;
  this.useAlarmTextAsSubject = (byte)1;
  this.highLimitText._iInit(128);
  this.lowLimitText._iInit(128);
  this.toNormalText._iInit(128);
  this.highLimit = 0.0f;
  this.lowLimit = 0.0f;
  this.deadband = 0.0f;
  this.offNormalHoldTime = 5;
  this.toNormalHoldTime = 5;
  this.precision = 2;
  this.alarmInhibit = (byte)0;
  this.timestarted = (byte)0;
  this.startTime = 0L;
  this.counter = 0L;
  this.checkHigh = (byte)0;
  this.checkLow = (byte)0;
  this.checkNormal = (byte)0;
  this.checkHighDly = (byte)0;
  this.checkLowDly = (byte)0;
  this.firstChanged = (byte)1;
  this.alarm = (byte)0;
  this.EscalationStartTime = 0L;
  this.level1Sent = (byte)0;
  this.level2Sent = (byte)0;
  this.level3Sent = (byte)0;
}

public static void _sInit() {
  // buf must be sized before out is bound to write into it.
  buf._iInit(256);
  out._iInit(buf);
}

}
