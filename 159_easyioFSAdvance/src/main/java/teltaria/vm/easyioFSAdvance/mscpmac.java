/*
 * Adapts the on/off cycling of a binary output so a requested percentage is delivered while the
 * measured value Cv swings over a range near CBand. msc_pmac runs once per scan: on the first scan
 * it seeds the persistent data; afterwards it advances the pulse timer, asks msc_GetCycle for
 * cycle, on and off times for the current de and fraction, and toggles Bout when the active phase
 * ends. After three counted toggles it compares the observed Cv range with CBand, moves de by an
 * adaptively limited step and clears the measurement window. All state lives in the caller's
 * pmac_persistant_data, including its gco result.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.easyioFWAdvance.get_cycle_output;
import teltaria.vm.easyioFWAdvance.pmac_persistant_data;
import teltaria.vm.VmUtil;
import teltaria.vm.easyioFGMathConversion.Math;
import teltaria.vm.sys.Sys;

public class mscpmac {


	 	
	 public static byte TRUE;
	 public static byte FALSE;

	 public static float MINSTEP;
	 public static float MAXSTEP;
	 public static float PRECISION;
		

	 /**
	  * dt is added to PTimer each call and must share units with the on, off and time constant
	  * values.
	  */
	 public void msc_pmac(byte FirstScan, float Percent, float Cv, float CBand,
		    float MinOnTime, float MinOffTime, float TimeConstant, float dt,
		    pmac_persistant_data data) {
		
		Sys.out.print(KitConst.str241);
		
		
		 float max_min_time;
		    float max_de;
		    float min_de;
		    float fraction;
		    int fractionLimitsEncountered;
		    float gain_var_test;
		    float de_step;


		  max_min_time = advanced_math.max(MinOnTime, MinOffTime);
		  // Upper bound for de, about 0.9998 since sqrt(1e-08) is 1e-4.
		  max_de = (1.0f-Math.sqrt(1e-08f))/(1.0f+Math.sqrt(1e-08f));
		  // Lower bound for de, set by the longer minimum time; max_min_time/TimeConstant = 0.1
		  // gives about 1 - e^-0.1 = 0.095.
		  min_de = (1.0f-Math.exp(-max_min_time/TimeConstant))/(1.0f-1e-08f)*(1.0f-Math.exp(max_min_time/TimeConstant)*1e-08f);  
		  fraction = advanced_math.max(advanced_math.min((Percent/100),1.0f),0.0f);
		  // Prints the clamped fraction on every call.
		  Sys.out.print(KitConst.str242).printFloat(fraction).nl();
		  // 1 when fraction sits at exactly 0 or 1, where the output is held rather than cycled.
		  fractionLimitsEncountered = (fraction > 0.0f && fraction < 1.0f) ? 0 : 1;
		  
		  if(FirstScan!=0) {
		    //********* Variable initialization **********
		    data.CBand = CBand;
		    data.PTimer = 0.0f;
		    // Output starts on for any positive fraction and off for zero.
		    data.Bout = ((fraction <= 0.0f)?1:0)==0 ? (byte)1 : (byte)0;
		    // Sentinels so the first Cv sample replaces both extremes.
		    data.CvMin = 1.0e08f;
		    data.CvMax = -1.0e08f;
		    data.de_avg = 0.0f;
		    data.samps = 0.0f;
		    data.count = 0.0f;

		    // Adaptation starts at the smallest allowed de, with EstGain chosen so CBand / EstGain
		    // equals it.
		    data.de  = min_de;

		    data.EstGain = data.CBand /  data.de;
		    data.max_de_step = 0.005f;
		    data.last_de_step = 0.0f;

		    //********* Get initial cycle for present de **********
		    msc_GetCycle( data.de, fraction, TimeConstant, MinOnTime, MinOffTime, data.gco );
		    Sys.out.print(KitConst.str243);
		    
		  }
		  else
		  { 
		    data.PTimer = (data.PTimer + dt);
		    msc_GetCycle( data.de, fraction, TimeConstant, MinOnTime, MinOffTime, data.gco );

		    // Gain-variation measure for the current cycle; the incremental mean below moves
		    // de_avg by (x - de_avg)/n on the n-th sample.
		    gain_var_test =  (1.0f-Math.exp(-data.gco.OnTime/ TimeConstant)) *
		                    (1.0f-Math.exp(-data.gco.OffTime/ TimeConstant)) /
		                    (1.0f-Math.exp(-data.gco.Cycle/ TimeConstant));
		    
		   
		    
		    data.samps += 1.0f;
		    data.de_avg += (gain_var_test - data.de_avg)/data.samps;
			
		 
		    
		    // A phase ends when PTimer reaches OnTime while on, or OffTime while off.
		    if ((data.Bout == 1 && data.PTimer >= data.gco.OnTime) ||
		        (data.Bout == 0 && data.PTimer >= data.gco.OffTime)) {
		      if (fractionLimitsEncountered!=0) {
		        // At a limit the output just follows it and the toggle is not counted, so no gain
		        // update happens while fraction is 0 or 1.
		        data.Bout = (fraction > 0.5f)?(byte)1:(byte)0;
		      }
		      else {
		        data.Bout ^= 1;
		        data.count +=1;
		      }
		      data.PTimer = 0;
		    }
		   
		  
		    
		    if (Cv > data.CvMax) {
		      data.CvMax = Cv;
		    }
		    if (Cv < data.CvMin) {
		      data.CvMin = Cv;
		    }
		    
		    if (VmUtil.floatEQ(data.count, 3)) {
		    	
		    	
		      //********* Estimate Gain with deriv of Cv/de_avg **********
		      data.EstGain = (data.CvMax - data.CvMin) / data.de_avg;
		      //********* Cancel unreasonable values ***********
		      data.EstGain = advanced_math.max(data.EstGain, 1e-08f);   
		      // Aims de at CBand / EstGain; CBand 1, Cv range 2 and de_avg 0.25 give EstGain 8,
		      // target 0.125, and from de 0.1 a raw step of 0.025.
		      de_step = (data.CBand /  data.EstGain) - data.de;
		      
		      
		     
		      // A negative product means the direction reversed; zero, as after a reset, counts as
		      // no reversal.
		      if (data.last_de_step*de_step < 0.0f) {
		        //......reduce max step size if the step direction reverses
		        data.max_de_step /= 2.0f;
		      }
		      else if (Math.fabs(de_step) > data.max_de_step) {
		        //increase max step size if de_step exceeds max_de_step
		        data.max_de_step *= 2;
		      }
		      // Stored before clamping, so the next reversal test sees the requested direction.
		      data.last_de_step = de_step;
		      
		      
		      //***********************************************************
		      //***** Constrain max allowable de_step to values within test envelope. ****
		      data.max_de_step = advanced_math.min(advanced_math.max(data.max_de_step, 0.005f ), 0.33f);

		      //***********************************************************************
		      //***** Constrain de_step to values within test envelope. ***************
		      de_step = advanced_math.min(advanced_math.max(de_step,-data.max_de_step ), data.max_de_step);

		      // In the example, with max_de_step 0.005 and last_de_step 0, the limit doubles to
		      // 0.01, the step is cut to 0.01 and de becomes 0.11.
		      data.de += de_step;
		      
		      
		     
		    //********* Cancel all values outside min and max difference curve	 values ***********
		      data.de = advanced_math.min(advanced_math.max(data.de, min_de ), max_de);

		    }
		    
		    // Runs after the update above has used the window's statistics; clearing them earlier
		    // would discard them.
		    if (VmUtil.floatEQ(data.count, 3) || VmUtil.floatNE(CBand, data.CBand)) {
		      // A new CBand restarts adaptation with the widest step limit and no remembered
		      // direction.
		      if (VmUtil.floatNE(CBand, data.CBand)) {
		        data.CBand = CBand;
		        data.max_de_step = 0.33f;
		        data.last_de_step = 0.0f;
		      }
		      data.CvMin = 1.0e08f;
		      data.CvMax = -1.0e08f;
		      data.count = 0.0f;
		      data.de_avg = 0.0f;
		      data.samps = 0.0f;
		      
		    }
		   
		  }

		}


		/**
		 * msc_pmac passes its TimeConstant as PreviousP_time_step; results go into gco.
		 */
		public void msc_GetCycle(float de, float fraction, float PreviousP_time_step,
									float OnTimeMin, float OffTimeMin, get_cycle_output gco)
		 {
		   float minus_de;
		   float plus_de;
		   float min_err;
		   float Flmda1;
		   float fMinOn_frac;
		   float fMinDif_frac;
		   float qcA, qcB, fX, fXnext,fY, fYnext, fFunc;
		   float qCycle;


		   minus_de = 1.0f - de;
		   plus_de = 1.0f + de;
		   // Longest cycle, -ln(1e-08), about 18.42, times PreviousP_time_step.
		   min_err = -Math.log(1e-08f)*PreviousP_time_step;  
		   qCycle = 0.0f;
		   
		   
		   
		   fMinOn_frac = OnTimeMin/min_err; 	//minimum on time fraction
		   
		   // fraction * fMinDif_frac + fMinOn_frac maps fraction 0 to an on share of OnTimeMin /
		   // min_err and fraction 1 to 1 - OffTimeMin / min_err.
		   fMinDif_frac = 1.0f - OffTimeMin/min_err - OnTimeMin/min_err;

		   //figure out where interior solution begins and ends
		   //get the roots of the quadratic equation in factored form (-b +/- sqrt(b^2 - 4ac))/2a
		   qcA = (minus_de + plus_de * 1e-08f - Math.sqrt( Math.pow((minus_de + plus_de * 1e-08f),2) - 4 * 1e-08f  ) ) /( 2 * 1e-08f );   		 
		   
		   qcB = (minus_de + plus_de * 1e-08f + Math.sqrt( Math.pow((minus_de + plus_de * 1e-08f),2) - 4 * 1e-08f  ) ) /( 2 * 1e-08f ); 
		   
		  
		   //solve for time_fraction endpoints
		   qcA = ( PreviousP_time_step * Math.log( qcA ) - OnTimeMin )/(min_err - OnTimeMin - OffTimeMin); 
		   // Each root becomes a fraction bound: PreviousP_time_step * ln(root) less OnTimeMin,
		   // over the span left after both minimum times.
		   qcB = ( PreviousP_time_step * Math.log( qcB ) - OnTimeMin )/(min_err - OnTimeMin - OffTimeMin); 

		   
		   // Outside the open interval (qcA, qcB), endpoints included, the longest cycle is used.
		   if ( fraction <= qcA || fraction >= qcB ) {
		      qCycle = min_err;

		   }
		   else {

		      //Secant iteration, root bounded between 1e-08 and (1-de)^2/(1+de)^2
		     float fXmax = Math.pow(minus_de,2) / Math.pow(plus_de,2);

		     // Secant starts from two close points at the lower bound; each new estimate is
		     // clamped into [1e-08, fXmax].
		     fX = 1e-08f;
		     fXnext = fX + 1e-08f;
     	                                       															
		     // Residual of (1-de) + (1+de)x - x^p - x^(1-p), p being the on share; its root x sets
		     // the cycle.
		     fY = minus_de + plus_de * fX - Math.pow(fX,( fraction * fMinDif_frac + fMinOn_frac  ) ) -											 			
		    		  Math.pow(fX,( 1.0f - fraction * fMinDif_frac - fMinOn_frac  ) );
		     										
		     fYnext = minus_de + plus_de * fXnext - Math.pow(fXnext,( fraction * fMinDif_frac + fMinOn_frac  ) ) -										
		    		 Math.pow(fXnext,( 1.0f - fraction * fMinDif_frac - fMinOn_frac  ) );
		     

		     // Seeded above the 1e-08 threshold so the loop body runs at least once.
		     Flmda1 = 10 * 1e-08f;

		     // Stops once the percentage change falls to 1e-08 or after 101 passes, qi 0 to 100.
		     for(int qi = 0; qi <= 100 && Flmda1 > 1e-08f; qi++ ) {

		             fFunc = advanced_math.min(advanced_math.max( 1e-08f, fXnext - fYnext / ( ( fYnext - fY ) / ( fXnext - fX ) ) ),
					         fXmax);

		             Flmda1 = 100 * (   Math.fabs(fFunc - fXnext)  /  
		            		 			Math.fabs(fFunc) );

		             fY = fYnext;
		             fYnext = minus_de + plus_de * fFunc - Math.pow(fFunc, (fraction * fMinDif_frac + fMinOn_frac)) 
		    				   - Math.pow(fFunc, (1.0f - fraction * fMinDif_frac - fMinOn_frac));
		             fX = fXnext;
		             fXnext = fFunc;

		     }												
		     					
		      // Cycle is -PreviousP_time_step * ln x; x = e^-2 gives twice PreviousP_time_step.
		      qCycle = -PreviousP_time_step * Math.log(fXnext);
		      
		   }														
		   
		   											 

		  gco.Cycle = qCycle;
		 
		  // Minimums override the proportional split: cycle 10, on share 0.05 and OnTimeMin 1 give
		  // OnTime 1 and OffTime max(OffTimeMin, 9).
		  gco.OnTime = advanced_math.max(OnTimeMin, (qCycle * ( ( fraction * fMinDif_frac + fMinOn_frac) )  ) );
		  				
		  gco.OffTime = advanced_math.max(OffTimeMin, qCycle - gco.OnTime);	


		 }

		 public void _iInit()
		  {
		  }

		

}
