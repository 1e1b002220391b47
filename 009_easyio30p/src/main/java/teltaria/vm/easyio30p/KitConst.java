/*
 * Central registry of handles shared by the kit's components: Type and Slot fields that components
 * pass to setBool, setFloat and setInt, and StrRef name constants that their changed methods
 * compare against slot names. The StrRef fields get their values from VmUtil.strConst in field
 * initialisers. The Type, Slot and kit fields have no initialiser here and stay null until
 * assigned. Java runs static initialisers in source order, so the static block at the end calls
 * initReflect only after every StrRef constant exists, then installs an empty test list.
 * Components match names with ==, so they must use these exact StrRef objects.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst contains all the constants used within kit.
 */
public class KitConst
{             
//////////////////////////////////////////////////////////////////////////
// Statics
//////////////////////////////////////////////////////////////////////////             
           
  public static Kit kit;                    
             
//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////             

  static void initReflect()
  {
    // Hands this class to VmUtil.initReflect; it is reached only from the static block, by which
    // time every StrRef initialiser above has run.
    VmUtil.initReflect(KitConst.class);
  }                                   
 
  /**
   * Called from the static block right after initReflect, so tests never stays null once the class
   * has loaded.
   */
  static void initTests()
  {
    // An empty array, not null, so any loop over tests runs zero times.
    tests = new String[0];
  }         
  
  /**
   * The analog Type handles sit together here, while later sections each declare their own; none
   * has an initialiser, so each stays null until assigned.
   */
  public static Type typeAnalogInput;
  public static Type typeAnalogInputAlarm;
  public static Type typeAnalogInputStatus;
  public static Type typeAnalogOutput;
  public static Type typeAnalogOutputStatus;

//////////////////////////////////////////////////////////////////////////
// AnalogInput
//////////////////////////////////////////////////////////////////////////             
  
  public static Slot slotAnalogInput_out;             
  /**
   * Slot handles are named slot<Component>_<slot>; components publish values through them, as
   * PWM.execute does with setBool on slotPWM_out and setFloat on slotPWM_dutyCycle.
   */
  public static Slot slotAnalogInput_raw;
  public static Slot slotAnalogInput_channel;
  public static Slot slotAnalogInput_inputType;         
  public static Slot slotAnalogInput_scaleLow;    
  public static Slot slotAnalogInput_scaleHigh;      
  public static Slot slotAnalogInput_offset;            
  public static Slot slotAnalogInput_cutOffEnable;    
  public static Slot slotAnalogInput_lowCutOff;         
  public static Slot slotAnalogInput_squareRoot;      
  public static Slot slotAnalogInput_decimalPoint;     
  public static Slot slotAnalogInput_tempTable;        
  public static Slot slotAnalogInput_digitalOnLevel;  
  public static Slot slotAnalogInput_digitalOffLevel;  
  
  /**
   * The number in each StrRef field name follows neither declaration order nor section, so find a
   * constant by its text; for example, str6 holds inputType and str0 holds scaleLow.
   */
  public static StrRef str6 = VmUtil.strConst("inputType");
  /**
   * str0 and str1 also serve PWM.changed for its scaleLow and scaleHigh slots, so one constant
   * covers every component with a slot of that name.
   */
  public static StrRef str0 = VmUtil.strConst("scaleLow");
  public static StrRef str1 = VmUtil.strConst("scaleHigh");
  public static StrRef str9 = VmUtil.strConst("cutOffEnable");
  /**
   * Totaliser.changed matches str2 for its own lowCutOff slot, so changing this text changes what
   * both sections use.
   */
  public static StrRef str2 = VmUtil.strConst("lowCutOff");
  public static StrRef str10 = VmUtil.strConst("squareRoot");
  public static StrRef str8 = VmUtil.strConst("decimalPoint");
  public static StrRef str4 = VmUtil.strConst("digitalOnLevel");
  public static StrRef str5 = VmUtil.strConst("digitalOffLevel");
  public static StrRef str3 = VmUtil.strConst("offset");
  public static StrRef str7 = VmUtil.strConst("tempTable");
  /**
   * PWM, PulseAccumulator and Totaliser all test for str11 in changed to catch a channel switch
   * and resend every setting to the new channel.
   */
  public static StrRef str11 = VmUtil.strConst("channel");

//////////////////////////////////////////////////////////////////////////
// AnalogInputAlarm
//////////////////////////////////////////////////////////////////////////             
  
  public static Slot slotAnalogInputAlarm_out;     
  public static Slot slotAnalogInputAlarm_alarm;
  public static Slot slotAnalogInputAlarm_high;
  public static Slot slotAnalogInputAlarm_low;
  public static Slot slotAnalogInputAlarm_channel;
  public static Slot slotAnalogInputAlarm_highEnable;
  public static Slot slotAnalogInputAlarm_highLimit;         
  public static Slot slotAnalogInputAlarm_lowEnable;     
  public static Slot slotAnalogInputAlarm_lowLimit;          
  public static Slot slotAnalogInputAlarm_deadband;     
  public static Slot slotAnalogInputAlarm_delay;           
  public static Slot slotAnalogInputAlarm_manualReset;     
  public static Slot slotAnalogInputAlarm_resetAlarm;   
  
  /**
   * No constants are declared here for out, alarm, high, low or resetAlarm; channel can reuse
   * str11 declared above.
   */
  public static StrRef str12 = VmUtil.strConst("highEnable");
  public static StrRef str14 = VmUtil.strConst("highLimit");
  public static StrRef str13 = VmUtil.strConst("lowEnable");
  public static StrRef str15 = VmUtil.strConst("lowLimit");
  public static StrRef str16 = VmUtil.strConst("deadband");
  public static StrRef str17 = VmUtil.strConst("delay");
  public static StrRef str18 = VmUtil.strConst("manualReset");

//////////////////////////////////////////////////////////////////////////
// AnalogInputStatus
//////////////////////////////////////////////////////////////////////////             
  
  public static Slot slotAnalogInputStatus_out;            
  public static Slot slotAnalogInputStatus_max;          
  public static Slot slotAnalogInputStatus_min;           
  public static Slot slotAnalogInputStatus_reliability;     
  public static Slot slotAnalogInputStatus_channel;         
  public static Slot slotAnalogInputStatus_resetMaximumValue; 
  public static Slot slotAnalogInputStatus_resetMinimumValue; 

//////////////////////////////////////////////////////////////////////////
// AnalogOutput
//////////////////////////////////////////////////////////////////////////             

  public static Slot slotAnalogOutput_out;            
  public static Slot slotAnalogOutput_raw;
  
  public static Slot slotAnalogOutput_channel;            
  public static Slot slotAnalogOutput_scaleLow;          
  public static Slot slotAnalogOutput_scaleHigh;           
  
  /**
   * Declared ahead of slotAnalogOutput_reverseOutput; its position among the fields does not
   * matter, because every StrRef initialiser completes before the static block calls initReflect.
   */
  public static StrRef str41 = VmUtil.strConst("reverseOutput");

  /**
   * From here most settings pair a Slot with its name constant; scaleLow, scaleHigh and squareRoot
   * reuse str0, str1 and str10 from the AnalogInput section.
   */
  public static Slot slotAnalogOutput_clampingHighEnable;     
  public static StrRef str36 = VmUtil.strConst("clampingHighEnable");
  public static Slot slotAnalogOutput_clampingHigh;         
  public static StrRef str37 = VmUtil.strConst("clampingHigh");
  public static Slot slotAnalogOutput_clampingLowEnable;      
  public static StrRef str38 = VmUtil.strConst("clampingLowEnable");
  public static Slot slotAnalogOutput_clampingLow;       
  public static StrRef str39 = VmUtil.strConst("clampingLow");
  public static Slot slotAnalogOutput_outputType;         
  public static StrRef str40 = VmUtil.strConst("outputType");
  public static Slot slotAnalogOutput_reverseOutput;       
  public static Slot slotAnalogOutput_squareRoot;           
  /**
   * Sixteen numbered inputs, in1 to in16, are named by str19 to str34: inN pairs with str(N+18),
   * so in16 pairs with str34.
   */
  public static Slot slotAnalogOutput_in1;      
  public static StrRef str19 = VmUtil.strConst("in1");
  public static Slot slotAnalogOutput_in2;   
  public static StrRef str20 = VmUtil.strConst("in2");
  public static Slot slotAnalogOutput_in3;        
  public static StrRef str21 = VmUtil.strConst("in3");
  public static Slot slotAnalogOutput_in4;      
  public static StrRef str22 = VmUtil.strConst("in4");         
  public static Slot slotAnalogOutput_in5;           
  public static StrRef str23 = VmUtil.strConst("in5");
  public static Slot slotAnalogOutput_in6;           
  public static StrRef str24 = VmUtil.strConst("in6");
  public static Slot slotAnalogOutput_in7;           
  public static StrRef str25 = VmUtil.strConst("in7");
  public static Slot slotAnalogOutput_in8;           
  public static StrRef str26 = VmUtil.strConst("in8");      
  public static Slot slotAnalogOutput_in9;           
  public static StrRef str27 = VmUtil.strConst("in9");
  public static Slot slotAnalogOutput_in10;           
  public static StrRef str28 = VmUtil.strConst("in10");
  public static Slot slotAnalogOutput_in11;           
  public static StrRef str29 = VmUtil.strConst("in11");
  public static Slot slotAnalogOutput_in12;           
  public static StrRef str30 = VmUtil.strConst("in12");
  public static Slot slotAnalogOutput_in13;           
  public static StrRef str31 = VmUtil.strConst("in13");
  public static Slot slotAnalogOutput_in14;           
  public static StrRef str32 = VmUtil.strConst("in14");
  public static Slot slotAnalogOutput_in15;           
  public static StrRef str33 = VmUtil.strConst("in15");
  public static Slot slotAnalogOutput_in16;   
  public static StrRef str34 = VmUtil.strConst("in16");
  
  public static Slot slotAnalogOutput_relinquishDefault;     
  public static StrRef str35 = VmUtil.strConst("relinquishDefault");
  /**
   * These five command and emergency slots have no name constants; Override is the one slot field
   * in this section whose name part starts with a capital letter.
   */
  public static Slot slotAnalogOutput_emergencyOverride; 
  public static Slot slotAnalogOutput_emergencyAuto;
  public static Slot slotAnalogOutput_Override;
  public static Slot slotAnalogOutput_auto;
  public static Slot slotAnalogOutput_set;

//////////////////////////////////////////////////////////////////////////
// AnalogOutputStatus
//////////////////////////////////////////////////////////////////////////             
  
  public static Slot slotAnalogOutputStatus_out;            
  public static Slot slotAnalogOutputStatus_max;          
  public static Slot slotAnalogOutputStatus_min;           
  public static Slot slotAnalogOutputStatus_channel;      
  public static Slot slotAnalogOutputStatus_resetMaximumValue;  
  public static Slot slotAnalogOutputStatus_resetMinimumValue;  

//////////////////////////////////////////////////////////////////////////
// DigitalInput
//////////////////////////////////////////////////////////////////////////             
           
  public static Type typeDigitalInput; 
           
  /**
   * str42 below is the only new constant here; slotDigitalOutput_reversePolarity later has no
   * constant of its own and shares this text.
   */
  public static Slot slotDigitalInput_out;
  public static Slot slotDigitalInput_channel;
  public static Slot slotDigitalInput_reversePolarity;
             
  public static StrRef str42 = VmUtil.strConst("reversePolarity");
  
//////////////////////////////////////////////////////////////////////////
// DigitalInputAlarm
//////////////////////////////////////////////////////////////////////////             

  public static Type typeDigitalInputAlarm;
           
  public static Slot slotDigitalInputAlarm_out;              
  public static Slot slotDigitalInputAlarm_alarm;
  public static Slot slotDigitalInputAlarm_channel;
  public static Slot slotDigitalInputAlarm_enable;             
  public static Slot slotDigitalInputAlarm_state;      
  public static Slot slotDigitalInputAlarm_manualReset;    
  public static Slot slotDigitalInputAlarm_delay;               
  public static Slot slotDigitalInputAlarm_ResetAlarm;
  
  /**
   * str43 is the name PWM, PulseAccumulator and Totaliser match in changed to forward their enable
   * byte to the channel.
   */
  public static StrRef str43 = VmUtil.strConst("enable");
  public static StrRef str44 = VmUtil.strConst("state");

//////////////////////////////////////////////////////////////////////////
// DigitalInputStatus
//////////////////////////////////////////////////////////////////////////             

  public static Type typeDigitalInputStatus;
           
  /**
   * Latches, counters and timers come in on and off pairs, six values in all, each with one of the
   * six reset slots below.
   */
  public static Slot slotDigitalInputStatus_out;         
  public static Slot slotDigitalInputStatus_onLatch;          
  public static Slot slotDigitalInputStatus_offLatch;      
  public static Slot slotDigitalInputStatus_onCounter;   
  public static Slot slotDigitalInputStatus_offCounter;
  public static Slot slotDigitalInputStatus_onTimer;
  public static Slot slotDigitalInputStatus_offTimer;  
  public static Slot slotDigitalInputStatus_channel;
  public static Slot slotDigitalInputStatus_resetOnLatch;
  public static Slot slotDigitalInputStatus_resetOffLatch;  
  public static Slot slotDigitalInputStatus_resetOnCounter; 
  public static Slot slotDigitalInputStatus_resetOffCounter;
  public static Slot slotDigitalInputStatus_resetOnTimer;  
  public static Slot slotDigitalInputStatus_resetOffTimer;
  

//////////////////////////////////////////////////////////////////////////
// DigitalOutput
//////////////////////////////////////////////////////////////////////////             

  public static Type typeDigitalOutput;

  /**
   * minOnTime, minOffTime and interDelay get new constants in this section, each declared beside
   * its slot.
   */
  public static Slot slotDigitalOutput_out;     
  public static Slot slotDigitalOutput_channel; 
  public static Slot slotDigitalOutput_reversePolarity; 
  public static Slot slotDigitalOutput_minOnTime;  
  public static StrRef str45 = VmUtil.strConst("minOnTime");
  public static Slot slotDigitalOutput_minOffTime;
  public static StrRef str46 = VmUtil.strConst("minOffTime");
  public static Slot slotDigitalOutput_interDelay;
  public static StrRef str47 = VmUtil.strConst("interDelay");

  /**
   * No constants are declared for in1 to in16 here; the same texts already exist as str19 to str34
   * in the AnalogOutput section.
   */
  public static Slot slotDigitalOutput_in1;        
  public static Slot slotDigitalOutput_in2; 
  public static Slot slotDigitalOutput_in3;     
  public static Slot slotDigitalOutput_in4;
  public static Slot slotDigitalOutput_in5;     
  public static Slot slotDigitalOutput_in6;
  public static Slot slotDigitalOutput_in7;     
  public static Slot slotDigitalOutput_in8;
  public static Slot slotDigitalOutput_in9;     
  public static Slot slotDigitalOutput_in10;
  public static Slot slotDigitalOutput_in11;     
  public static Slot slotDigitalOutput_in12;
  public static Slot slotDigitalOutput_in13;     
  public static Slot slotDigitalOutput_in14;
  public static Slot slotDigitalOutput_in15;     
  public static Slot slotDigitalOutput_in16;
  
  /**
   * relinquishDefault has its text as str35 in the AnalogOutput section; the emergency, active,
   * inactive, auto and set slots below have none.
   */
  public static Slot slotDigitalOutput_relinquishDefault; 
  public static Slot slotDigitalOutput_emergencyActive;
  public static Slot slotDigitalOutput_emergencyInactive;
  public static Slot slotDigitalOutput_emergencyAuto;
  public static Slot slotDigitalOutput_active;   
  public static Slot slotDigitalOutput_inactive; 
  public static Slot slotDigitalOutput_auto;   
  public static Slot slotDigitalOutput_set;

//////////////////////////////////////////////////////////////////////////
// DigitalOutputStatus
//////////////////////////////////////////////////////////////////////////             
  
  public static Type typeDigitalOutputStatus;

  /**
   * These are the same on and off counters and timers as DigitalInputStatus, but without latches:
   * four values and four reset slots.
   */
  public static Slot slotDigitalOutputStatus_out;          
  public static Slot slotDigitalOutputStatus_onCounter;
  public static Slot slotDigitalOutputStatus_offCounter;
  public static Slot slotDigitalOutputStatus_onTimer;
  public static Slot slotDigitalOutputStatus_offTimer;
  public static Slot slotDigitalOutputStatus_channel;
  public static Slot slotDigitalOutputStatus_resetOnCounter;
  public static Slot slotDigitalOutputStatus_resetOffCounter;  
  public static Slot slotDigitalOutputStatus_resetOnTimer;
  public static Slot slotDigitalOutputStatus_resetOffTimer;

//////////////////////////////////////////////////////////////////////////
// PWM
//////////////////////////////////////////////////////////////////////////             

  public static Type typePWM;
             
  /**
   * PWM.execute refreshes both of these from pwmp_n on each call.
   */
  public static Slot slotPWM_out;
  public static Slot slotPWM_dutyCycle;   

  /**
   * PWM.changed forwards these settings: enable by str43, scaleLow and scaleHigh by str0 and str1,
   * period by str48, setDutyCycle by str49, and all five together when str11 reports a channel
   * change.
   */
  public static Slot slotPWM_channel;     
  public static Slot slotPWM_enable;        
  public static Slot slotPWM_setDutyCycle;      
  public static StrRef str49 = VmUtil.strConst("setDutyCycle");
  public static Slot slotPWM_scaleLow;            
  public static Slot slotPWM_scaleHigh;       
  public static Slot slotPWM_period;
  public static StrRef str48 = VmUtil.strConst("period");
   
//////////////////////////////////////////////////////////////////////////
// PulseAccumulator
//////////////////////////////////////////////////////////////////////////             

  public static Type typePulseAccumulator;

  /**
   * PulseAccumulator.execute refreshes all three; changed also refreshes totalUnit and totalCost
   * when unitPerPulse changes, and totalCost alone when costPerUnit changes.
   */
  public static Slot slotPulseAccumulator_totalCount;             
  public static Slot slotPulseAccumulator_totalUnit;
  public static Slot slotPulseAccumulator_totalCost;
  
  public static Slot slotPulseAccumulator_channel;
  
  public static Slot slotPulseAccumulator_enable;    
  /**
   * unitPerPulse and costPerUnit default to 1 in PulseAccumulator._iInit; their constants str50
   * and str51 follow below.
   */
  public static Slot slotPulseAccumulator_unitPerPulse;
  public static Slot slotPulseAccumulator_costPerUnit;            
  /**
   * Shares its name with the PulseAccumulator.resetTotalCount method and has no StrRef, so
   * PulseAccumulator.changed has no branch for it.
   */
  public static Slot slotPulseAccumulator_resetTotalCount;
  public static StrRef str50 = VmUtil.strConst("unitPerPulse");
  public static StrRef str51 = VmUtil.strConst("costPerUnit");

//////////////////////////////////////////////////////////////////////////
// Totaliser
//////////////////////////////////////////////////////////////////////////             
           
  public static Type typeTotaliser;
    
  /**
   * Totaliser.execute writes totalValue and alarm on every call, and writes input only while
   * inputSelection is non-zero.
   */
  public static Slot slotTotaliser_totalValue;            
  public static Slot slotTotaliser_alarm;              
  public static Slot slotTotaliser_channel; 

  public static Slot slotTotaliser_enable;        
  public static Slot slotTotaliser_alarmEnable;    
  public static StrRef str52 = VmUtil.strConst("alarmEnable");
  public static Slot slotTotaliser_alarmManualReset; 
  public static StrRef str53 = VmUtil.strConst("alarmManualReset");
  

  /**
   * input is both a setting and a reading: Totaliser.changed forwards it under str54 only while
   * inputSelection is zero.
   */
  public static Slot slotTotaliser_input;            
  public static StrRef str54 = VmUtil.strConst("input");
  public static StrRef str55 = VmUtil.strConst("inputSelection");
  public static Slot slotTotaliser_inputSelection;      
  
  /**
   * rateTimebase and inputSelection are sent masked with 0xff, so a byte of -1 reaches ttlsp_n as
   * 255.
   */
  public static StrRef str56 = VmUtil.strConst("rateTimebase");
  public static Slot slotTotaliser_rateTimebase;  
     
  public static StrRef str57 = VmUtil.strConst("scaleFactor");
  public static Slot slotTotaliser_scaleFactor;            
  public static StrRef str58 = VmUtil.strConst("alarmValue");
  public static Slot slotTotaliser_alarmValue;       
  /**
   * lowCutOff has no constant of its own here; Totaliser.changed matches str2 from the AnalogInput
   * section.
   */
  public static Slot slotTotaliser_lowCutOff;  

  /**
   * Named to match the Totaliser.ResetTotalValue method, capital R included, while resetAlarm
   * below matches its lower-case method.
   */
  public static Slot slotTotaliser_ResetTotalValue;       
  public static Slot slotTotaliser_resetAlarm;

//////////////////////////////////////////////////////////////////////////
// Test Registry
//////////////////////////////////////////////////////////////////////////         
  
  public static String[] tests;

////////////////////////////////////////////////////////////////
// Static Init
////////////////////////////////////////////////////////////////
  
  static
  {           
    // Must stay after every StrRef field: static initialisers run in source order, so if this
    // block came first, initReflect would run while those fields were still null.
    initReflect();
    initTests();           
  }
}
