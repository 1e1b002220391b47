/*
 * Supplies the preset calibration data for TempTable: a 32-step temperature column in Celsius and
 * one in Fahrenheit, nine resistance curves matched step by step to those columns, and 11-point
 * volt and current input/output tables. TempTable.getPresetTable calls getPresetTemp and
 * getPresetRes for every index from 1 to 32 with its tableType, filling the TemperatureN and
 * ResistanceN slots. A type code selects both parts of a preset: its parity picks the temperature
 * unit and its pair (0-1, 2-3, … 16-17) picks the resistance curve. Indexes count from 1, and an
 * out-of-range index or unknown type yields NaN instead of throwing.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.StrRef;

public class TempTableConst
{

    public static StrRef tableType;

    // temperature tables
    public static float[] degC = new float[]{
        -35.0f, -30.0f, -25.0f, -20.0f, -15.0f, -10.0f, -5.0f, 0.0f,
        5.0f, 10.0f, 15.0f, 20.0f, 25.0f, 30.0f, 35.0f, 40.0f,
        45.0f, 50.0f, 55.0f, 60.0f, 65.0f, 70.0f, 75.0f, 80.0f,
        85.0f, 90.0f, 95.0f, 100.0f, 105.0f, 110.0f, 115.0f, 120.0f
    };

    /**
     * Each entry is the Fahrenheit form of the degC entry at the same position, for example -35 C
     * * 9/5 + 32 = -31 F, so a resistance curve lines up with either column.
     */
    public static float[] degF = new float[]{
        -31.0f, -22.0f, -13.0f, -4.0f, 5.0f, 14.0f, 23.0f, 32.0f,
        41.0f, 50.0f, 59.0f, 68.0f, 77.0f, 86.0f, 95.0f, 104.0f,
        113.0f, 122.0f, 131.0f, 140.0f, 149.0f, 158.0f, 167.0f, 176.0f,
        185.0f, 194.0f, 203.0f, 212.0f, 221.0f, 230.0f, 239.0f, 248.0f
    };

    // resistance tables, one value per temperature step of degC/degF
    public static float[] HoneyWell_20K_thermistor = new float[]{
        578600.0f, 415600.0f, 301000.0f, 220600.0f,
        163600.0f, 122380.0f, 92300.0f, 70200.0f,
        53800.0f, 41560.0f, 32340.0f, 25340.0f,
        20000.0f, 15884.0f, 12696.0f, 10210.0f,
        8258.0f, 6718.0f, 5494.0f, 4518.0f,
        3734.0f, 3100.0f, 2586.0f, 2168.0f,
        1824.4f, 1541.6f, 1307.6f, 1113.8f,
        952.8f, 818.0f, 704.6f, 609.0f
    };

    /**
     * Resistance rises with temperature in this curve and in the nickel and 1K platinum curves,
     * but falls in the thermistor curves; TempTable.getOutput interpolates between neighbouring
     * points in either direction.
     */
    public static float[] HoneyWell_Johnson_100Platinum = new float[]{
        86.2484f, 88.2222f, 90.1929f, 92.1603f,
        94.1247f, 96.0861f, 98.0445f, 100.0f,
        101.9526f, 103.9022f, 105.8490f, 107.7928f,
        109.7338f, 111.6718f, 113.6070f, 115.5392f,
        117.4686f, 119.3951f, 121.3186f, 123.2392f,
        125.1570f, 127.0718f, 128.9838f, 130.8928f,
        132.7990f, 134.7022f, 136.6026f, 138.5000f,
        140.3945f, 142.2862f, 144.1749f, 146.0608f
    };

    public static float[] Invensys_10K_with_11K_Shunt = new float[]{
        10363.8f, 10172.4f, 9937.7f, 9654.2f,
        9319.9f, 8933.0f, 8495.3f, 8011.6f,
        7488.7f, 6938.2f, 6369.3f, 5797.9f,
        5238.1f, 4695.9f, 4183.9f, 3707.3f,
        3270.8f, 2875.4f, 2520.7f, 2206.4f,
        1928.9f, 1685.1f, 1472.4f, 1287.4f,
        1126.5f, 986.8f, 865.4f, 760.3f,
        669.2f, 590.1f, 521.4f, 461.6f
    };

    public static float[] Invensys_Andover_10K_TypeIII = new float[]{
        179200.0f, 135200.0f, 102900.0f, 78910.0f,
        61020.0f, 47540.0f, 37310.0f, 29490.0f,
        23460.0f, 18790.0f, 15130.0f, 12260.0f,
        10000.0f, 8194.0f, 6752.0f, 5592.0f,
        4655.0f, 3893.0f, 3270.0f, 2760.0f,
        2339.0f, 1990.0f, 1700.0f, 1458.0f,
        1255.0f, 1084.0f, 939.3f, 816.8f,
        712.6f, 623.5f, 547.3f, 481.8f
    };

    public static float[] Invensys_Johnson_1K_Platinum = new float[]{
        862.484f, 882.222f, 901.929f, 921.603f,
        941.247f, 960.861f, 980.445f, 1000.0f,
        1019.526f, 1039.022f, 1058.490f, 1077.928f,
        1097.228f, 1116.718f, 1136.070f, 1155.392f,
        1174.686f, 1193.951f, 1213.186f, 1232.392f,
        1251.570f, 1270.718f, 1289.838f, 1308.928f,
        1327.990f, 1347.022f, 1366.026f, 1385.000f,
        1403.945f, 1422.862f, 1441.749f, 1460.608f
    };

    public static float[] Invensys_TAC_10K_TypeII = new float[]{
        243100.0f, 177200.0f, 130500.0f, 97130.0f,
        72980.0f, 55340.0f, 42340.0f, 32660.0f,
        25400.0f, 19900.0f, 15710.0f, 12490.0f,
        10000.0f, 8056.0f, 6531.0f, 5326.0f,
        4368.0f, 3602.0f, 2987.0f, 2489.0f,
        2084.0f, 1753.0f, 1482.0f, 1258.0f,
        1072.0f, 917.4f, 788.2f, 679.8f,
        588.4f, 511.0f, 445.4f, 389.4f
    };

    public static float[] Johnson_1K_Nikel = new float[]{
        727.25f, 749.74f, 772.53f, 795.63f,
        819.03f, 842.72f, 866.71f, 891.0f,
        915.58f, 940.46f, 965.64f, 991.12f,
        1016.89f, 1042.97f, 1069.35f, 1096.03f,
        1123.02f, 1150.33f, 1177.95f, 1205.88f,
        1234.15f, 1262.73f, 1291.66f, 1320.92f,
        1350.53f, 1380.49f, 1410.80f, 1441.48f,
        1472.54f, 1503.97f, 1535.79f, 1568.01f
    };

    public static float[] Sauter_1K_Nikel = new float[]{
        816.5f, 842.0f, 867.5f, 893.0f,
        919.5f, 946.0f, 973.0f, 1000.0f,
        1028.0f, 1056.0f, 1084.0f, 1112.0f,
        1141.5f, 1171.0f, 1200.5f, 1230.0f,
        1260.5f, 1291.0f, 1322.0f, 1353.0f,
        1385.0f, 1417.0f, 1450.0f, 1483.0f,
        1516.0f, 1549.0f, 1583.5f, 1618.0f,
        1653.0f, 1688.0f, 1724.0f, 1760.0f
    };

    public static float[] Siemens_Landis_1K_Nikel = new float[]{
        849.25f, 871.7f, 892.55f, 913.4f,
        934.7f, 956.2f, 978.0f, 1000.0f,
        1022.3f, 1044.8f, 1067.6f, 1090.7f,
        1114.0f, 1137.6f, 1161.5f, 1185.7f,
        1210.2f, 1235.0f, 1260.1f, 1285.4f,
        1311.1f, 1337.1f, 1363.5f, 1390.1f,
        1417.1f, 1444.4f, 1472.0f, 1500.0f,
        1528.3f, 1557.0f, 1586.0f, 1625.4f
    };

    public static StrRef volcurTableType;

    // volt or current tables
    public static float[] curIn = new float[]{
        0.0f, 2.0f, 4.0f, 6.0f, 8.0f,
        10.0f, 12.0f, 14.0f, 16.0f, 18.0f, 20.0f
    };

    /**
     * Read index by index against curIn: inputs 0 to 4 all give 0, and from 4 to 20 the output
     * climbs 12.5 per 2 units, so curIn 8 at index 5 gives 25.
     */
    public static float[] curOut = new float[]{
        0.0f, 0.0f, 0.0f, 12.5f, 25.0f, 37.5f, 50.0f, 62.5f, 75.0f, 87.5f, 100.0f
    };

    public static float[] voltIn = new float[]{
        0.0f, 1.0f, 2.0f, 3.0f, 4.0f,
        5.0f, 6.0f, 7.0f, 8.0f, 9.0f, 10.0f
    };

    /**
     * Linear against voltIn at 10 per unit, so index 6 maps 5 to 50.
     */
    public static float[] voltOut = new float[]{
        0.0f, 10.0f, 20.0f, 30.0f, 40.0f, 50.0f, 60.0f, 70.0f, 80.0f, 90.0f, 100.0f
    };

    ///////////////////////////////////////////////////////////////
    // Accessors
    ///////////////////////////////////////////////////////////////
    public static float getPresetTemp(int index, int type)
    {
        // The 1-based index matches the slot suffixes Temperature1..Temperature32; index 32 reads
        // element 31, while 0 or 33 returns NaN before any array access.
        boolean invalidIndex = index > 32 || index < 1;

        if (invalidIndex)
            return Float.NaN;

        // Even codes choose Celsius and odd codes Fahrenheit, so type 3 gives 3 % 2 = 1 and reads
        // degF; a negative odd code gives -1 and also reads degF.
        boolean isDegC = ((type % 2) == 0);

        if (isDegC)
            return degC[index - 1];
        else
            return degF[index - 1];
    }

    public static float getPresetRes(int index, int type)
    {
        boolean invalidIndex = index > 32 || index < 1;

        if (invalidIndex)
            return Float.NaN;

        // Both codes of a pair read the same curve, so type 6 and type 7 both return
        // Invensys_Andover_10K_TypeIII values, paired with degC and degF respectively by
        // getPresetTemp. Codes outside 0 to 17 return NaN here even though getPresetTemp still
        // returns a temperature for them.
        switch (type)
        {
            case 0:
            case 1:
                return HoneyWell_20K_thermistor[index - 1];
            case 2:
            case 3:
                return HoneyWell_Johnson_100Platinum[index - 1];
            case 4:
            case 5:
                return Invensys_10K_with_11K_Shunt[index - 1];
            case 6:
            case 7:
                return Invensys_Andover_10K_TypeIII[index - 1];
            case 8:
            case 9:
                return Invensys_Johnson_1K_Platinum[index - 1];
            case 10:
            case 11:
                return Invensys_TAC_10K_TypeII[index - 1];
            case 12:
            case 13:
                return Johnson_1K_Nikel[index - 1];
            case 14:
            case 15:
                return Sauter_1K_Nikel[index - 1];
            case 16:
            case 17:
                return Siemens_Landis_1K_Nikel[index - 1];
            default:
                return Float.NaN;
        }
    }

    public static float getPresetOut(int index, int type)
    {
        // The volt and current tables hold 11 points, so only indexes 1 to 11 are accepted here,
        // unlike the 32 accepted by the temperature accessors.
        boolean invalidIndex = index > 11 || index < 1;

        if (invalidIndex)
            return Float.NaN;

        // Here each code names one table on its own, 0 for volts and 1 for current, rather than a
        // pair of codes sharing one curve.
        switch (type)
        {
            case 0:
                return voltOut[index - 1];
            case 1:
                return curOut[index - 1];
            default:
                return Float.NaN;
        }
    }

    public static float getPresetIn(int index, int type)
    {
        boolean invalidIndex = index > 11 || index < 1;

        if (invalidIndex)
            return Float.NaN;

        // Uses the same type codes as getPresetOut, so calling both with one code and the same
        // index gives a matching input/output point, for example index 3 with type 1 gives 4 in
        // and 0 out.
        switch (type)
        {
            case 0:
                return voltIn[index - 1];
            case 1:
                return curIn[index - 1];
            default:
                return Float.NaN;
        }
    }

    public void _iInit()
    {
    }
}
