package teltaria.vm.easyioFWEnergy;

import teltaria.vm.VmUtil;

/**
 * Psychrometric helpers in English units (°F, %RH, psi, BTU/lb). Every function returns the
 * sentinel -9999.99F for out-of-range input and never throws, so callers must check the result or
 * validate first.
 */
public class pUtil {
	
	public void _iInit() {}
	
	/************************************************************************
	* Calculates the Dew Point Temperature
	*
	* Inputs: dry bulb temperature [oF]
	*         relative humidity [%]
	* Output: Dewpoint temperature [oF]
	**************************************************************************/	
	public static float dewpointTemperature(float dryBulb, float rh) 
	{

		// local variables
		float vaporPress;

		// Check for valid arguments
		byte t =  isTempValid(dryBulb);
		byte r = isRHValid(rh);
		
		// The validity checks return 1 or 0 as a byte, so each one is tested against 0 rather than
		// used as a boolean.
		if (t != 0 && r != 0) { 		//good input values

			// The dew point is the temperature whose saturation pressure equals the current vapor
			// pressure, found by a reverse lookup in table p.
			vaporPress = vaporPressure(dryBulb, rh);
			return vaporTemperature(vaporPress);
		}

		return -9999.99F;
	}


	/**************************************************************************
	* Calculates the Enthalpy
	*
	* Inputs: dry bulb temperature [oF]
	*         relative humidity [%]
	* Output: Enthalpy [BTU/lb(DA)]
	**************************************************************************/

	public static float enthalpy(float dryBulb, float rh)
	{
		// local variables
		float vaporPress, airPress;

		// Check for valid arguments   
		byte t = isTempValid(dryBulb);
		byte r = isRHValid(rh);
		
		if (t != 0 && r != 0) { 	//good input values	

			vaporPress = vaporPressure(dryBulb, rh);
			// 14.696 psia is standard sea-level atmospheric pressure; this formula takes no
			// altitude into account.
			airPress = 14.696F;

			// h = 0.24·t + W·(1061 + 0.444·t) with humidity ratio W = 0.62198·pv/(p − pv). Dry air
			// carries 0.24 BTU/lb°F and the vapor term adds latent plus sensible heat.
			return 0.24F * dryBulb + 
				0.62198F * vaporPress / (airPress - vaporPress) *	
				(1061 + 0.444F * dryBulb);
		}

		return -9999.99F;
	}	


	/**************************************************************************
	* Calculates the Relative Humidity
	*
	* Inputs: dry bulb temperature [oF]
	*         dew point temperature [oF]
	* Output: Relative Humidity [%]
	**************************************************************************/
	public static float relativeHumidity(float dryBulb, float dewpoint) {

		// local variables

		float rh;

		// Check for valid arguments
		byte t =  isTempValid(dryBulb);
		byte d =  isDewpointValid(dewpoint);
		
		if (t != 0 && d != 0) { 		//good input values
		
			// RH is the ratio of saturation pressure at the dew point to that at the dry bulb. A
			// dew point above the dry bulb gives more than 100, so the result is clamped below.
			rh = saturationPressure(dewpoint) / 
				saturationPressure(dryBulb) * 100;

			// limited to 100 %
			return rh <= 100 ? rh : 100;
		}

		return -9999.99F;
	}


	/**************************************************************************
	* Calculates the Saturation Pressure
	*
	* Input: dry bulb temperature [oF]
	* Output: Saturation Pressure [psi]
	**************************************************************************/
	public static float saturationPressure(float dryBulb) 
	{
		// Local vars:
		// pulloutindex    index into the table
		// rem             tenths of a degree for interpolation
		// res             interpolation fraction

		int pulloutindex, rem;
		float res;

		// Check for valid argument

		if (isTempValid(dryBulb) == 0) {		//if temp is not valid: return
			return -9999.99F;
		}


		// The table holds one entry per whole degree. The whole degrees
		// select the entry and the tenths of a degree (with a small offset
		// towards the sign of the temperature) give the interpolation step.

        float dryBulbAdd = dryBulb < 0 ? -0.01F:0.01F;
		// The int cast truncates toward zero, so negative temperatures take the whole degree
		// nearer zero (-10.25 gives -10).
		pulloutindex = (int)dryBulb * 10;										//whole degrees times 10
		
		// The ±0.01 offset keeps float error from dropping a tenth (72.3·10 may be 722.9999).
		// Hundredths are discarded: 72.35 gives 723 − 720 = 3.
		rem = (int)(dryBulb * 10 + dryBulbAdd) - pulloutindex;		//rem is the tenths digit of the temperature
		// Index = whole °F + 128, so 72.35 maps to p[200], and 150 maps to p[278], the last entry.
		pulloutindex = pulloutindex / 10 + 128;
		
		// whole degree: no interpolation, also keeps the last table entry in range
		if (rem == 0) {
			// At exactly 150 °F rem is 0, so this return keeps p[279] from being read.
			return p[pulloutindex];
		}
		
		//Linear interpolation
        res = (float)(rem * 10) / 100;
		return (p[pulloutindex+1] - p[pulloutindex]) 
			* res + p[pulloutindex];
	}


	/**************************************************************************
	* Calculates the Vapor Pressure
	*
	* Inputs: dry bulb temperature [oF]
	*         relative humidity [%]
	* Output: Vapor Pressure [psi]
	**************************************************************************/
	public static float vaporPressure(float dryBulb, float rh)
	{
		if (isTempValid(dryBulb) != 0 && isRHValid(rh) != 0) {
			return (saturationPressure(dryBulb) * rh / 100F);
		}
		return -9999.99F;
	}


	/**************************************************************************
	* Calculates the Vapor Temperature
	*
	* Inputs: vapor pressure [psi]
	* Output: Dewpoint temperature [oF]
	**************************************************************************/
	public static float vaporTemperature(float vapor)
	{
		//local vars:
		//i: loop counter

		int i;
		
		//Check for valid argument
		
		if (isDPPressureValid(vapor) == 0) {
			return -9999.99F;
		}

		
		//Search for index of corresponding saturation vaporTemperature
		for (i = 0; vapor > p[i]; i++){}


		// If vapor is exactly equal to the table entry, then no interpolation
		// is necessary.
		// otherwise, interpolate to find the Temperature.

		if (VmUtil.floatEQ(vapor, p[i])) 
			return i - 128;
		else																										
			return (i - 129) + (vapor - p[i-1])								
			/ (p[i] - p[i-1]);
	}


	/**************************************************************************
	* Calculates the Wet Bulb Temperature
	*
	* Inputs: dry bulb temperature [oF]
	*         relative humidity [%]
	* Output: Wet bulb temperature [oF]
	**************************************************************************/
	public static float wetbulbTemperature(float dryBulb, float rh)
	{

		int count = 0;
		float b, d, T, dw, wb = 0.0F;
		float dwq, dwsqr;

		float error = 1.0F, rf;

		// Bisection halves the bracket every valid step, so 20 steps shrink a 191 °F span to about
		// 0.0002 °F. If the limit is hit first, the last midpoint is returned as is.
		int maxcount = 20; 			//max number of loop iterations

		//Check for valid arguments

		if ((isTempValid(dryBulb)!=0) && (isRHValid(rh)!=0)) {

			float vaporPress = rh * saturationPressure(dryBulb) / 100;
			// This is the humidity ratio of the actual air, at 14.7 psia.
			dw  = 0.62198F * vaporPress / (14.7F - vaporPress);

			T     = dryBulb;
			// m is the lower bracket and T, starting at the dry bulb, is the upper. The wet bulb
			// lies between them.
			float m = -41.0F;

			while ((error > 1E-6F) && (count < maxcount))	// Perform WB Iterations
			{					
				count = count + 1;
				wb = (T + m) * 0.5F;       
				dwq = 0.62198F * saturationPressure(wb) / (14.7F - saturationPressure(wb));
				b   = 1093 - 0.556F * wb;
				d   = 0.24F * (dryBulb - wb);
				// This is the humidity ratio that the guessed wet bulb wb would imply.
				dwsqr = ((b * dwq) - d) / (1093 + 0.444F * dryBulb - wb);

				// A negative implied ratio means wb is far too low. The lower bracket is raised by
				// 5 °F, and error is left unchanged so the loop continues.
				if (dwsqr < 0)	m += 5;
				else
				{ 
					rf    = dw - dwsqr;
					// An implied ratio above the actual one means wb is too high, so it becomes
					// the new upper bracket.
					if (rf < 0)	T = wb;
					else	m = wb;
					error = rf < 0.0F ? -rf : rf;
				}
			}	// end of while loop

			return wb;
		}

		return -9999.99F;
	}


	// the validity checks return 1 for a valid value and 0 otherwise

	public static byte isTempValid(float temp) {
		// The temperature range is -40..150 °F. The upper end is the last entry of p.
		if ( (temp < -40.0F) || (temp > 150) || VmUtil.floatEQ(temp, Float.NaN))
			return 0;
		return 1;
	}

	public static byte isRHValid(float rh) {
		if ( (rh < 0.1F) || (rh > 100) || VmUtil.floatEQ(rh, Float.NaN))
			return 0;
		return 1;
	}
	
	public static byte isDewpointValid(float temp) {
		if ( (temp < -40.0F) || (temp > 150) || VmUtil.floatEQ(temp, Float.NaN))
			return 0;
		return 1;
	}
	
	public static byte isPressureValid(float pres) {
		// The bounds are p[88] (-40 °F) and p[278] (150 °F).
		if ( (pres < 0.001863F) || (pres > 3.72283F) || VmUtil.floatEQ(pres, Float.NaN)) 
			return 0;
		return 1;
	}
	public static byte isDPPressureValid(float pres) {
		// The bounds are the whole table, p[0] to p[278], so a dew point below -40 °F can still be
		// looked up.
		if ( (pres < 1.718e-6F) || (pres > 3.72283F) || VmUtil.floatEQ(pres, Float.NaN)) 
			return 0;
		return 1;
	}

	/**
	 * 279 entries spanning -128..150 °F, with index = °F + 128. Entries must stay ascending for
	 * vaporTemperature.
	 */
	public static float[] p = { //saturation pressure [psi] per degree F, index 0 is for the temperature -128F
        1.718e-6F, 1.899e-6F, 2.096e-6F, 2.315e-6F, 2.554e-6F, 2.815e-6F, 3.102e-6F,
        3.416e-6F, 3.761e-6F, 4.137e-6F, 4.549e-6F, 0.000005F, 5.491e-6F, 6.026e-6F,
        6.611e-6F, 7.249e-6F, 7.942e-6F, 8.700e-6F, 9.530e-6F, 1.042e-5F, 1.140e-5F,
        1.246e-5F, 1.361e-5F, 1.487e-5F, 1.623e-5F, 1.771e-5F, 1.931e-5F, 2.105e-5F,
        2.293e-5F, 2.497e-5F, 2.718e-5F, 2.956e-5F, 3.215e-5F, 3.494e-5F, 3.796e-5F,
        4.122e-5F, 4.474e-5F, 4.855e-5F, 5.265e-5F, 5.707e-5F, 6.184e-5F, 6.700e-5F,
        7.250e-5F, 7.850e-5F, 8.490e-5F, 9.180e-5F, 9.920e-5F, 1.072e-4F, 1.158e-4F,
        1.249e-4F, 1.349e-4F, 1.455e-4F, 1.568e-4F, 1.691e-4F, 1.821e-4F, 1.962e-4F,
        2.112e-4F, 2.273e-4F, 2.445e-4F, 2.629e-4F, 2.826e-4F, 3.037e-4F, 3.263e-4F,
        3.503e-4F, 3.761e-4F, 4.036e-4F, 4.329e-4F, 4.642e-4F, 4.980e-4F, 5.330e-4F,
        5.710e-4F, 6.110e-4F, 6.540e-4F, 7.000e-4F, 7.490e-4F, 8.020e-4F, 8.570e-4F,
        0.000916F, 0.000978F, 0.001045F, 0.001115F, 0.001191F, 0.001271F, 0.001355F,
        0.001444F, 0.001540F, 0.001641F, 0.001749F, 0.001863F, 0.001983F, 0.002111F,
        0.002246F, 0.002389F, 0.002541F, 0.002701F, 0.002871F, 0.003051F, 0.003241F,
        0.003442F, 0.003654F, 0.003878F, 0.004115F, 0.004365F, 0.004629F, 0.004908F,
        0.005202F, 0.005512F, 0.005839F, 0.006185F, 0.006548F, 0.006932F, 0.007335F,
        0.007761F, 0.008209F, 0.008681F, 0.009177F, 0.009699F, 0.010249F, 0.010830F,
        0.011438F, 0.012078F, 0.012750F, 0.013456F, 0.014198F, 0.014977F, 0.015795F,
        0.016655F, 0.017556F, 0.018502F, 0.019496F, 0.020537F, 0.021629F, 0.022775F,
        0.023975F, 0.025233F, 0.026552F, 0.027933F, 0.029380F, 0.030894F, 0.032480F,
        0.034140F, 0.035878F, 0.037697F, 0.039598F, 0.041587F, 0.043667F, 0.045841F,
        0.048114F, 0.050489F, 0.052971F, 0.055564F, 0.058273F, 0.061097F, 0.064053F,
        0.067133F, 0.070349F, 0.073705F, 0.077208F, 0.080859F, 0.084670F, 0.088643F,
        0.092290F, 0.096070F, 0.099980F, 0.104030F, 0.108230F, 0.112570F, 0.117070F,
        0.121730F, 0.126550F, 0.131530F, 0.136690F, 0.142030F, 0.147550F, 0.153270F,
        0.159170F, 0.165280F, 0.171590F, 0.178110F, 0.184850F, 0.191810F, 0.199000F,
        0.206430F, 0.214100F, 0.222030F, 0.230200F, 0.238650F, 0.247360F, 0.256350F,
        0.265630F, 0.275200F, 0.285070F, 0.295250F, 0.305750F, 0.316570F, 0.327720F,
        0.339220F, 0.351070F, 0.363290F, 0.375870F, 0.388830F, 0.402170F, 0.415930F,
        0.430090F, 0.444660F, 0.459670F, 0.475110F, 0.491000F, 0.507370F, 0.524200F,
        0.541500F, 0.559330F, 0.577630F, 0.596480F, 0.615850F, 0.635760F, 0.656250F,
        0.677260F, 0.698900F, 0.721130F, 0.743950F, 0.767420F, 0.791510F, 0.816280F,
        0.841700F, 0.867790F, 0.894590F, 0.922110F, 0.950340F, 0.979340F, 1.009060F,
        1.039580F, 1.070900F, 1.103040F, 1.136020F, 1.169800F, 1.204460F, 1.240030F,
        1.276460F, 1.313830F, 1.352190F, 1.391390F, 1.431670F, 1.472880F, 1.515150F,
        1.558450F, 1.602810F, 1.648240F, 1.694730F, 1.742430F, 1.791250F, 1.841190F,
        1.8924F, 1.94477F, 1.99832F, 2.05324F, 2.10939F, 2.16687F, 2.22565F
		, 2.28581F, 2.34731F, 2.41036F, 2.47464F, 2.54053F, 2.60789F, 2.67671F
		, 2.74713F, 2.81907F, 2.89262F, 2.96782F, 3.04475F, 3.12324F, 3.20350F
		, 3.28548F, 3.36935F, 3.45494F, 3.54239F, 3.63165F, 3.72283F
	}; 		
}
