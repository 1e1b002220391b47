package teltaria.vm.easyioFSSensor;

import teltaria.vm.StrRef;

/**
 * At one index, a temperature array and a resistance array describe the same point. Each
 * resistance table must therefore match its temperature tables in length and match
 * getPresetMaxPoint.
 */
public class TempTableConst {
    ///////////////  Pre-set points for temperature ////////////////
    public static StrRef tableType;
    
    //-35c, -30c, -25c ~ 120C
    public static float[] degC32 = {-35.0f, -30.0f, -25.0f, -20.0f, -15.0f, -10.0f, -5.0f, 0.0f, 5.0f, 10.0f, 15.0f, 20.0f, 25.0f, 30.0f, 35.0f, 40.0f, 45.0f, 50.0f, 55.0f, 60.0f, 65.0f, 70.0f, 75.0f, 80.0f, 85.0f, 90.0f, 95.0f, 100.0f, 105.0f, 110.0f, 115.0f, 120.0f};
    /**
     * Each entry is degC32 converted, e.g. -35 * 9/5 + 32 = -31.
     */
    public static float[] degF32 = {-31.0f, -22.0f, -13.0f, -4.0f, 5.0f, 14.0f, 23.0f, 32.0f, 41.0f, 50.0f, 59.0f, 68.0f, 77.0f, 86.0f, 95.0f, 104.0f, 113.0f, 122.0f, 131.0f, 140.0f, 149.0f, 158.0f, 167.0f, 176.0f, 185.0f, 194.0f, 203.0f, 212.0f, 221.0f, 230.0f, 239.0f, 248.0f};
    /**
     * Index 12 pairs 25 C with 20000.
     */
    public static float[] Thermistor_20k = {578600.0f, 415600.0f, 301000.0f, 220600.0f, 163600.0f, 122380.0f, 92300.0f, 70200.0f, 53800.0f, 41560.0f, 32340.0f, 25340.0f, 20000.0f, 15884.0f, 12696.0f, 10210.0f, 8258.0f, 6718.0f, 5494.0f, 4518.0f, 3734.0f, 3100.0f, 2586.0f, 2168.0f, 1824.4f, 1541.6f, 1307.6f, 1113.8f, 952.8f, 818.0f, 704.6f, 609.0f};
    public static float[] Thermistor_10k_with_11K_Shunt = {10363.8f,10172.4f,9937.7f,9654.2f,9319.9f,8933.0f,8495.3f,8011.6f,7488.7f,6938.2f,6369.3f,5797.9f,5238.1f,4695.9f,4183.9f,3707.3f,3270.8f,2875.4f,2520.7f,2206.4f,1928.9f,1685.1f,1472.4f,1287.4f,1126.5f,986.8f,865.4f,760.3f,669.2f,590.1f,521.4f,461.6f};
    //-45.6c, -40c, -34.4c, -28.9c -23.3c ~ 104.4C with different TD gap
    public static float[] degC = {-45.6f, -40.0f, -34.4f, -28.9f, -23.3f, -17.8f, -12.2f, -6.7f, -1.1f, 4.4f, 10.0f, 15.6f, 21.1f, 26.7f, 32.2f, 37.8f, 43.3f, 48.9f, 54.4f, 60.0f, 65.6f, 71.1f, 76.7f, 82.2f, 87.8f, 93.3f, 98.9f, 104.4f};
    // -50f, -40f, -30f, -20f, -10f ~ 220f with different TD gap
    public static float[] degF = {-50.0f, -40.0f, -30.0f, -20.0f, -10.0f, 0.0f, 10.0f, 20.0f, 30.0f, 40.0f, 50.0f, 60.0f, 70.0f, 80.0f, 90.0f, 100.0f, 110.0f, 120.0f, 130.0f, 140.0f, 150.0f, 160.0f, 170.0f, 180.0f, 190.0f, 200.0f, 210.0f, 220.0f};
    /**
     * Nickel and platinum resistance rises with temperature while every thermistor table falls, so
     * the sort order is not the same for all types.
     */
    public static float[] Nikel_1k = {673.7f,699.0f,724.6f,750.5f,776.8f,803.5f,830.4f,857.8f,885.5f,913.5f,942.0f,970.8f,1000.0f,1029.6f,1059.6f,1089.9f,1120.7f,1151.9f,1183.5f,1215.6f,1248.0f,1280.9f,1314.2f,1348.0f,1382.2f,1416.8f,1451.9f,1487.5f};
    public static float[] Platinum_1k = {820.7f,842.7f,864.7f,886.6f,908.5f,930.3f,952.1f,973.9f,995.7f,1017.4f,1039.0f,1060.7f,1082.3f,1103.8f,1125.3f,1146.8f,1168.3f,1189.7f,1211.1f,1232.4f,1253.7f,1275.0f,1296.2f,1317.4f,1338.6f,1359.7f,1380.8f,1401.9f};
    public static float[] Thermistor_10kType3 = {335052.1f, 239828.0f, 173676.0f, 127170.0f, 94103.0f, 70337.2f, 53079.27f, 40423.52f, 31055.21f, 24057.91f, 18786.52f, 14782.57f, 11717.32f, 9352.92f, 7515.89f, 6078.67f, 4946.73f, 4049.51f, 3333.94f, 2759.86f, 2296.67f, 1920.9f, 1614.44f, 1363.24f, 1156.32f, 985.06f, 842.69f, 723.80f};
    public static float[] Thermistor_10kType2 = {489980.66f, 336185.0f, 233990.0f, 165085.0f, 117978.0f, 85349.0f, 62464.0f, 46221.0f, 34562.0f, 26103.0f, 19903.0f, 15313.0f, 11883.0f, 9298.0f, 7333.0f, 5827.0f, 4663.0f, 3757.0f, 3048.0f, 2488.0f, 2043.0f, 1687.0f, 1401.0f, 1170.0f, 982.0f, 828.0f, 710.0f, 597.0f};
    public static float[] Thermistor_2_2k = {109904.8f, 75487.3f, 52584.2f, 37123.5f, 26543.7f, 19209.6f, 14062.5f, 10407.7f, 7783.4f, 5878.7f, 4482.4f, 3448.6f, 2676.2f, 2094.0f, 1651.3f, 1312.0f, 1050.0f, 846.0f, 686.2f, 560.1f, 459.9f, 379.9f, 315.5f, 263.4f, 221.1f, 186.4f, 158.0f, 134.5f};
    
    //-28.9c, -23.3c, -17.8c, -12.2C ~ 104.4C with different TD gap
    public static float[] degC25 = {-28.9f, -23.3f, -17.8f, -12.2f, -6.7f, -1.1f, 4.4f, 10.0f, 15.6f, 21.1f, 26.7f, 32.2f, 37.8f, 43.3f, 48.9f, 54.4f, 60.0f, 65.6f, 71.1f, 76.7f, 82.2f, 87.8f, 93.3f, 98.9f, 104.4f};
    // -20f, -10f, 0f, 10f ~ 220f with different TD gap
    public static float[] degF25 = {-20.0f, -10.0f, 0.0f, 10.0f, 20.0f, 30.0f, 40.0f, 50.0f, 60.0f, 70.0f, 80.0f, 90.0f, 100.0f, 110.0f, 120.0f, 130.0f, 140.0f, 150.0f, 160.0f, 170.0f, 180.0f, 190.0f, 200.0f, 210.0f, 220.0f};
    /**
     * Has 25 points, paired with degC25 and degF25. For example, index 12 pairs 100 F with 5786.
     */
    public static float[] Thermistor_10kTypeSA1200 = {165662.0f, 118932.0f, 86361.0f, 63377.0f, 46958.0f, 35095.0f, 26463.0f, 20110.0f, 15421.0f, 11917.0f, 9291.0f, 7302.0f, 5786.0f, 4621.0f, 3718.0f, 3013.0f, 2456.0f, 2015.0f, 1660.0f, 1373.0f, 1142.0f, 953.0f, 800.0f, 676.0f, 579.0f};

    /**
     * Returns the highest valid 1-based index. Types other than 0, 3 and 4, including unknown
     * ones, get 28.
     */
    public static int getPresetMaxPoint(int type)
    {
        // number of points in the preset table of the given type
        switch(type)
        {
            case 0: // 20k thermistor
            case 3: // 10k thermistor with 11k shunt
            	return 32;
            case 4: // 10k type SA1200
                return 25;
            default:
                return 28;
        }
    }

    /**
     * type selects the unit (0 = C, 1 = F) and tableType selects the sensor. This parameter hides
     * the static field tableType. Any other unit returns NaN.
     */
    public static float getPresetTemp(int index, int type, int tableType)
    {
        float retVal = Float.NaN;
        // index is 1-based, valid from 1 to getPresetMaxPoint(tableType). An index of 0 or one
        // past the end throws ArrayIndexOutOfBoundsException.
        index--; // index within the function is based on zero so start from index 0

        // temperature points depend on the table length of the sensor type
        if(type == 0) // DegC
        {
            switch(tableType)
            {
            case 0: // 20k thermistor
            case 3: // 10k thermistor with 11k shunt
            	retVal = degC32[index];
            	break;
            case 4: // 10k type SA1200
                retVal = degC25[index];
                break;
            default:
                retVal = degC[index];
                break;
            }                               
        }
        else if(type == 1)// Degree F
        {
            switch(tableType)
            {
            case 0: // 20k thermistor
            case 3: // 10k thermistor with 11k shunt
            	retVal = degF32[index];
            	break;
            case 4: // 10k type SA1200
                retVal = degF25[index];
                break;
            default:
                retVal = degF[index];
                break;
            }                
        }

        return retVal;
    }

    /**
     * index is 1-based as in getPresetTemp, and an index out of range throws. Sensor types outside
     * 0 to 7 return NaN.
     */
    public static float getPresetRes(int index, int type)
    {
        float retVal = Float.NaN;
        index--; // index within the function is based on zero so start from index 0

        // based on Type
        switch(type)
        {
        case 0: // 20k thermistor
            retVal =  Thermistor_20k[index];
            break;
        case 1: // 10k type 3
            retVal = Thermistor_10kType3[index];
            break;
        case 2: // 10k type 2
            retVal = Thermistor_10kType2[index];
            break;
        case 3: // 10k thermistor with 11k shunt
            retVal = Thermistor_10k_with_11K_Shunt[index];
            break;
        case 4: // 10k type SA1200
            retVal = Thermistor_10kTypeSA1200[index];
            break;
        case 5: // 2.2k thermistor
            retVal = Thermistor_2_2k[index];
            break;
        case 6: // Nikel 1k
            retVal = Nikel_1k[index];
            break;
        case 7: // Platinum 1k
            retVal = Platinum_1k[index];
            break;
        }

        return retVal;
    }

    public void _iInit(){}
}
