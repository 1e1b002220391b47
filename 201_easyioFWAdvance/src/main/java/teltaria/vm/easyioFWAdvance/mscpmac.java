package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

/**
 * Adaptive PWM controller: each call advances a timer, toggles Bout when the current on or off
 * time runs out, and every third toggle re-estimates the deadband de from the Cv swing.
 */
public class mscpmac
{

  public static byte TRUE;
  public static byte FALSE;
  public static float MINSTEP;
  public static float MAXSTEP;
  public static float PRECISION;
  
/**
 * bInit resets all state in ppd and returns before any toggling. rCommand is a percentage clamped
 * to 0..1, so 150 gives 1.0 and -5 gives 0.
 */
public void msc_pmac(byte bInit, float rCommand, float rCv, float CBand, float OnTime, float OffTime, float TimeConstant, float SampleTime, final pmac_persistant_data ppd)
{
  {
  Sys.out.print(KitConst.str236);
  get_cycle_output gco = ppd.gco;

  float MaxTime = advanced_math.max(OnTime,OffTime);
  // Lower and upper limits for the deadband estimate de
  float amin = (1.0F-teltaria.vm.easyioFWMath.Math.exp(-MaxTime/TimeConstant))/(1.0F-1e-08F)*(1.0F-teltaria.vm.easyioFWMath.Math.exp(MaxTime/TimeConstant)*1e-08F);
  float amax = (1.0F-teltaria.vm.easyioFWMath.Math.sqrt(1e-08F))/(1.0F+teltaria.vm.easyioFWMath.Math.sqrt(1e-08F));
  
  // dealing with command signals
  float command = advanced_math.max(advanced_math.min(rCommand/100,(float)1.0),(float)0.0);
  Sys.out.print(KitConst.str237).printFloat(command).nl();

  // edgeflag is set when the command is fully off or fully on
  byte edgeflag = (command > 0.0F && command < 1.0F) ? (byte)0 : (byte)1;
  if (bInit != 0)
  {
    ppd.CBand     = CBand;
    ppd.PTimer    = 0;
    if (command <= 0.0 )
      ppd.Bout = 0;
    else
      ppd.Bout = 1; //Output initially on
    // Sentinels, so the first rCv replaces both.
    ppd.CvMin      = 100000000;
    ppd.CvMax      = -100000000;
    ppd.de_avg     = 0;
    ppd.samps      = 0;
    ppd.count      = 0;
    ppd.de         = amin;

    // Size of smallest allowable gain, and thus the largest allowable margin.
    ppd.EstGain = ppd.CBand / ppd.de;
    ppd.max_de_step = 0.005F;
    ppd.last_de_step = 0;

    msc_GetCycle(ppd.de, command, TimeConstant, OnTime, OffTime, gco);


    Sys.out.print(KitConst.str238);
    return;
  }

  ppd.PTimer = ppd.PTimer + SampleTime; // increment basic Timer.

  // Find the cycle time, on-time and off-time for the given PWM parameters
  msc_GetCycle(ppd.de, command, TimeConstant, OnTime, OffTime, gco);

  // Effective deadband of the current cycle, averaged for the estimator.
  float er = ((1.0F-teltaria.vm.easyioFWMath.Math.exp(-gco.OnTime/TimeConstant))*(1.0F-teltaria.vm.easyioFWMath.Math.exp(-gco.OffTime/TimeConstant)))/(1.0F-teltaria.vm.easyioFWMath.Math.exp(-gco.Cycle/TimeConstant));

  // Running mean with no stored history: avg 0.2 after one sample, then er 0.4 gives
  // 0.2+(0.4-0.2)/2 = 0.3.
  ppd.samps=ppd.samps+1;
  ppd.de_avg=ppd.de_avg+(er-ppd.de_avg)/ppd.samps;

  // Toggle once the timer reaches the length of the current state.
  if ( ((ppd.Bout==1) && (ppd.PTimer >= gco.OnTime)) || ((ppd.Bout==0) && (ppd.PTimer >= gco.OffTime)) )
  {
    // Flip the output state
    if (edgeflag==1) // when command is at 0 or 1, the output must go directly to 0 or 1!
      ppd.Bout = command <= (float)0.5 ? (byte)0 : (byte)(1);
    else
    {
      // Only real toggles count, so at a command of 0 or 1 no estimator update ever happens.
      ppd.Bout = (byte)(1^ppd.Bout);
      ppd.count++;
    }
    ppd.PTimer = 0;
  }

  if ( rCv > ppd.CvMax )
    ppd.CvMax=rCv;
  if ( rCv < ppd.CvMin )
    ppd.CvMin=rCv;


  // calculate new de and max_de_step value
  if ( VmUtil.floatEQ(ppd.count,3) )
  {

    float egg = ppd.CvMax-ppd.CvMin; // Estimator Loop Gain
    ppd.EstGain = egg/ppd.de_avg;  // Estimator Loop Gain Seen by Controller
    ppd.EstGain = advanced_math.max(ppd.EstGain,1e-08F); // Don't let EstGain tank.



    // Handle adaptive step size for de.
    float de_step = ppd.CBand / ppd.EstGain - ppd.de; //de_step (controller requested)
    // A sign reversal halves the step limit, and a step larger than the limit doubles it. Limit
    // 0.04 with step -0.1 after +0.05 becomes 0.02, and the step is clamped to -0.02.
    if ( ppd.last_de_step*de_step < 0 ) // Reduce magnitude of step we take
      ppd.max_de_step/=2;
    else if ( teltaria.vm.easyioFWMath.Math.fabs(de_step) > ppd.max_de_step ) // Increase magnitude of step we take
      ppd.max_de_step*=2;

    ppd.last_de_step = de_step;

    ppd.max_de_step = advanced_math.min(advanced_math.max(ppd.max_de_step,0.005F),0.33F);
    de_step = advanced_math.min(advanced_math.max(de_step,-ppd.max_de_step),ppd.max_de_step);

    ppd.de = ppd.de + de_step;
    // de always stays within [amin, amax].
    ppd.de = advanced_math.min(advanced_math.max(ppd.de,amin),amax);

  }

  if ( VmUtil.floatEQ(ppd.count,3) || VmUtil.floatNE(CBand,ppd.CBand))
  {
    // Trigger a change of the controller band - either because
    // the band has changed, or because we've reached the end
    // of the update cycle.
    if ( VmUtil.floatNE(CBand,ppd.CBand) )
    {
      ppd.CBand = CBand;
      // A new band allows the largest step at once.
      ppd.max_de_step = 0.33F;
      ppd.last_de_step = 0;
    }

    // Window statistics restart after every update or band change.
    ppd.CvMin      = 100000000;
    ppd.CvMax      = -100000000;
    ppd.count      = 0;
    ppd.de_avg     = 0;
    ppd.samps      = 0;
  }
}
  return;
}

public void msc_GetCycle(float de, float dc, float tc, float ton, float toff, get_cycle_output gco)
{

    float a = 1.0F-de;
    float b = 1.0F+de;
    // About 18.42 time constants, for example 184.2 with tc 10.
    float tmin = -teltaria.vm.easyioFWMath.Math.log(1e-08F)*tc;
    float tmax = tmin;
    float onf = ton/tmax;
    float offf = 1.0F - toff/tmin - ton/tmin;
    float xp=0.0F;
    float xe=0.0F;
    float c=-a-b*1e-08F;

    float np = (tc*teltaria.vm.easyioFWMath.Math.log((-c-teltaria.vm.easyioFWMath.Math.sqrt(teltaria.vm.easyioFWMath.Math.pow(c,2)-4*(1e-08F)))/(2*(1e-08F)))-ton)/(tmin-ton-toff); // Point of weak stability
    float nf = (tc*teltaria.vm.easyioFWMath.Math.log((-c+teltaria.vm.easyioFWMath.Math.sqrt(teltaria.vm.easyioFWMath.Math.pow(c,2)-4*(1e-08F)))/(2*(1e-08F)))-ton)/(tmin-ton-toff); // point of strong stability

    // Outside (np, nf) the cycle stays at tmin. Inside, a secant search for x in [1e-8, (a/b)^2]
    // gives the cycle -tc*ln(x).
    if ( dc <= np || dc >= nf )
      tmax=tmin;
    else
    {

      float xlim = 1e-08F;
      float gp=0.0F;
      float dg=0.0F;


      float rosi_xmax = teltaria.vm.easyioFWMath.Math.pow(a,2)/teltaria.vm.easyioFWMath.Math.pow(b,2);
      float rosi_xmin = xlim;
      xp = rosi_xmin;
      float xf = xp + xlim;
      gp = a + b*xp-teltaria.vm.easyioFWMath.Math.pow(xp,dc*offf+onf)-teltaria.vm.easyioFWMath.Math.pow(xp,1-dc*offf-onf);
      float gf = a + b*xf-teltaria.vm.easyioFWMath.Math.pow(xf,dc*offf+onf)-teltaria.vm.easyioFWMath.Math.pow(xf,1-dc*offf-onf);
      // Starts above xlim so the loop runs at least once. derr is a percentage change. At most 101
      // passes.
      float derr = 10*xlim;
      float ect = 0;
      float it_max = 100; //if precision is limited by range, things don't converge;
                  // if limited by precision, this is a reasonable choke.


      while ( (ect <= it_max) && (derr > xlim) )
      {


        // secant method
        dg   = (gf-gp)/(xf-xp);
        xe   = (advanced_math.min(advanced_math.max(rosi_xmin,xf-gf/dg),rosi_xmax));       // secant method

        derr = 100*(teltaria.vm.easyioFWMath.Math.fabs(xe-xf)/teltaria.vm.easyioFWMath.Math.fabs(xe));

        // Updates
        gp = gf;
        gf=a + b*xe-teltaria.vm.easyioFWMath.Math.pow(xe,dc*offf+onf)-teltaria.vm.easyioFWMath.Math.pow(xe,(1-dc*offf-onf));
        xp = xf;
        xf = xe;
        ect++;
      }
      tmax = -(tc*teltaria.vm.easyioFWMath.Math.log(xe));

    }

    // On and off times are never shorter than ton and toff.
    gco.OnTime = advanced_math.max(ton,tmax*(dc*offf+onf));
    gco.OffTime = advanced_math.max(toff,tmax-gco.OnTime);
    gco.Cycle = tmax;
    return;
}

public void _iInit() {
}
}
