/*
 * Provides preset thermistor curves as paired tables: one table of temperature points and one of
 * resistance points, chosen by an integer type code. getPresetMaxPoint gives how many points a
 * type has. getPresetTemp and getPresetRes take the same 1-based idx and type, so calling both
 * with one idx yields one temperature/resistance pair. Types 0 and 1 use 32 points, type 4 uses
 * 25, and other types use 28.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.StrRef;

public class TempTableConst
{
  
  public void _iInit()
  {
  }
  
  //Preset table temperature
    public static float[] degC32 = {-35.0F,-30.0F,-25.0F,-20.0F,-15.0F,-10.0F,-5.0F,0.0F,
		5.0F,10.0F,15.0F,20.0F,25.0F,30.0F,35.0F,40.0F,45.0F,50.0F,55.0F,60.0F,65.0F,
		70.0F,75.0F,80.0F,85.0F,90.0F,95.0F,100.0F,105.0F,110.0F,115.0F,120.0F};
    public static StrRef tableType;
    /**
     * Same 32 positions as degC32 in Fahrenheit, e.g. -35 C becomes -31 F.
     */
    public static float[] degF32 = {-31.0F,-22.0F,-13.0F,-4.0F,5.0F,14.0F,23.0F,32.0F,
		41.0F,50.0F,59.0F,68.0F,77.0F,86.0F,95.0F,104.0F,113.0F,122.0F,131.0F,140.0F,149.0F,
		158.0F,167.0F,176.0F,185.0F,194.0F,203.0F,212.0F,221.0F,230.0F,239.0F,248.0F};
    /**
     * Type 0 resistances, aligned with the 32-point scales; idx 13 gives 25 C from degC32 and
     * 20000 here, falling as temperature rises.
     */
    public static float[] HoneyWell_20K_thermistor = {578600.0F,415600.0F,301000.0F,220600.0F,163600.0F,
		122380.0F,92300.0F,70200.0F,53800.0F,41560.0F,32340.0F,25340.0F,20000.0F,15884.0F,12696.0F,10210.0F,8258.0F,
		6718.0F,5494.0F,4518.0F,3734.0F,3100.0F,2586.0F,2168.0F,1824.4F,1541.6F,1307.6F,1113.8F,952.8F,818.0F,704.6F,609.0F};
    /**
     * Type 1 resistances on the 32-point scale; idx 13 (25 C) gives 5238.1.
     */
    public static float[] Invensys_10K_with_11K_Shunt = {10363.8F,10172.4F,9937.7F,9654.2F,9319.9F,8933.0F,8495.3F,
		8011.6F,7488.7F,6938.2F,6369.3F,5797.9F,5238.1F,4695.9F,4183.9F,3707.3F,3270.8F,2875.4F,2520.7F,2206.4F,1928.9F,
		1685.1F,1472.4F,1287.4F,1126.5F,986.8F,865.4F,760.3F,669.2F,590.1F,521.4F,461.6F};
    /**
     * Also 32 entries, with 10000 at the 25 C position of the 32-point scale.
     */
    public static float[] Invensys_Andover_10K_TypeIII = {179200.0F,135200.0F,102900.0F,78910.0F,61020.0F,47540.0F,
		37310.0F,29490.0F,23460.0F,18790.0F,15130.0F,12260.0F,10000.0F,8194.0F,6752.0F,5592.0F,4655.0F,3893.0F,3270.0F,
		2760.0F,2339.0F,1990.0F,1700.0F,1458.0F,1255.0F,1084.0F,939.3F,816.8F,712.6F,623.5F,547.3F,481.8F};
    public static float[] Invensys_TAC_10K_TypeII = {243100.0F,177200.0F,130500.0F,97130.0F,72980.0F,55340.0F,
		42340.0F,32660.0F,25400.0F,19900.0F,15710.0F,12490.0F,10000.0F,8056.0F,6531.0F,5326.0F,4368.0F,3602.0F,2987.0F,
		2489.0F,2084.0F,1753.0F,1482.0F,1258.0F,1072.0F,917.4F,788.2F,679.8F,588.4F,511.0F,445.4F,389.4F};
	
	/**
	 * 28 points in 10 F steps converted to Celsius and rounded to one decimal, e.g. -50 F gives
	 * -45.6 C.
	 */
	public static float[] degC={-45.6F,-40.0F,-34.4F,-28.9F,-23.3F,-17.8F,-12.2F,-6.7F,-1.1F,
		4.4F,10.0F,15.6F,21.1F,26.7F,32.2F,37.8F,43.3F,48.9F,54.4F,60.0F,65.6F,71.1F,76.7F,82.2F,87.8F,93.3F,98.9F,104.4F};
    public static float[] degF={-50.0F,-40.0F,-30.0F,-20.0F,-10.0F,0.0F,10.0F,20.0F,30.0F,40.0F,
		50.0F,60.0F,70.0F,80.0F,90.0F,100.0F,110.0F,120.0F,130.0F,140.0F,150.0F,160.0F,170.0F,180.0F,190.0F,200.0F,210.0F,220.0F};
    /**
     * Type 2 resistances, 28 entries aligned with degC and degF.
     */
    public static float[] Thermistor_10kType3 = {335052.1F,239828.0F,173676.0F,127170.0F,94103.0F,70337.2F,53079.27F,
		40423.52F,31055.21F,24057.91F,18786.52F,14782.57F,11717.32F,9352.92F,7515.89F,6078.67F,4946.73F,
		4049.51F,3333.94F,2759.86F,2296.67F,1920.9F,1614.44F,1363.24F,1156.32F,985.06F,842.69F,723.8F};
    public static float[] Thermistor_10kType2 = {489980.66F,336185.0F,233990.0F,165085.0F,117978.0F,85349.0F,
		62464.0F,46221.0F,34562.0F,26103.0F,19903.0F,15313.0F,11883.0F,9298.0F,7333.0F,5827.0F,4663.0F,3757.0F,
		3048.0F,2488.0F,2043.0F,1687.0F,1401.0F,1170.0F,982.0F,828.0F,710.0F,597.0F};
	
	/**
	 * Gives the highest valid idx for the getters, so callers can loop idx from 1 to this value.
	 */
	public static int getPresetMaxPoint(int type){
		switch(type){
			case 0:
			case 1:
				return 32;
			case 4:
				return 25;
			default:
				return 28;
		}
	}
	
	/**
	 * idx is 1-based, so idx 0 or beyond the table length throws ArrayIndexOutOfBoundsException. A
	 * unit other than 0 or 1 returns NaN. Example: idx 13, unit 0, type 0 reads degC32[12] = 25.0.
	 */
	public static float getPresetTemp(int idx,int unit,int type){
		switch(unit){
			case 0:	//degC
				switch(type){
					case 0:
					case 1:
						return degC32[idx-1];
					case 4:
						return degC25[idx-1];
					default:
						return degC[idx-1];
				}
			case 1:	//degF
				switch(type){
					case 0:
					case 1:
						return degF32[idx-1];
					case 4:
						return degF25[idx-1];
					default:
						return degF[idx-1];
				}
			default:
				return Float.NaN;
		}
	}
	
	/**
	 * Reads the same 1-based position as getPresetTemp. For type 3, idx 1 gives 489980.66, which
	 * pairs with -50 F. Types outside 0 to 4 return NaN.
	 */
	public static float getPresetRes(int idx,int type){
		switch(type){
			case 0:
				return HoneyWell_20K_thermistor[idx-1];
			case 1:
				return Invensys_10K_with_11K_Shunt[idx-1];
			case 2:
				return Thermistor_10kType3[idx-1];
			case 3:
				return Thermistor_10kType2[idx-1];
			case 4:
				return Thermistor_10kTypeSA1200[idx-1];
			default:
				return Float.NaN;
		}
	}
		
	/**
	 * The last 25 entries of degC (and degF25 of degF), starting at -20 F, used for type 4.
	 */
	public static float[] degC25 = {-28.9F,-23.3F,-17.8F,-12.2F,-6.7F,-1.1F,4.4F,10.0F,
		15.6F,21.1F,26.7F,32.2F,37.8F,43.3F,48.9F,54.4F,60.0F,65.6F,71.1F,76.7F,82.2F,87.8F,93.3F,98.9F,
		104.4F};
    public static float[] degF25 = {-20.0F,-10.0F,0.0F,10.0F,20.0F,30.0F,40.0F,50.0F,60.0F,70.0F,80.0F,
		90.0F,100.0F,110.0F,120.0F,130.0F,140.0F,150.0F,160.0F,170.0F,180.0F,190.0F,200.0F,210.0F,220.0F};
    /**
     * Type 4 resistances, 25 entries matching degC25 and degF25.
     */
    public static float[] Thermistor_10kTypeSA1200 = {165662.0F,118932.0F,86361.0F,63377.0F,46958.0F,35095.0F,
		26463.0F,20110.0F,15421.0F,11917.0F,9291.0F,7302.0F,5786.0F,4621.0F,3718.0F,3013.0F,2456.0F,2015.0F,
		1660.0F,1373.0F,1142.0F,953.0F,800.0F,676.0F,579.0F};
}
