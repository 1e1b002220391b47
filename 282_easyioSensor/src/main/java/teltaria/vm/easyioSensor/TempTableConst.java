/*
 * Supplies preset calibration tables. These are a 32-point temperature scale in °C and °F from -35
 * °C to 120 °C in 5-degree steps, eleven 32-point resistance curves, and 11-point input/output
 * tables for voltage and current. Each lookup takes a 1-based index and a type code, picks an
 * array with a switch, and returns Float.NaN for an unknown type. All 32-entry arrays line up by
 * position, so the same index passed to getPresetTemp and getPresetRes yields a matching
 * temperature and resistance.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.StrRef;

public class TempTableConst
{
  /**
   * Neither tableType nor volcurTableType is assigned anywhere in this class.
   */
  public static StrRef tableType;
  public static float[] degC;

  static
  {
    // Index 7 holds 0 °C, and with 5-degree steps the 32 entries end at 120 °C.
    degC = new float[] { -35.0F, -30.0F, -25.0F, -20.0F, -15.0F, -10.0F, -5.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 85.0F, 90.0F, 95.0F, 100.0F, 105.0F, 110.0F, 115.0F, 120.0F };

    // The same 32 points converted with F = C × 9/5 + 32; for example -35 °C gives -63 + 32 = -31
    // °F.
    degF = new float[] { -31.0F, -22.0F, -13.0F, -4.0F, 5.0F, 14.0F, 23.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 185.0F, 194.0F, 203.0F, 212.0F, 221.0F, 230.0F, 239.0F, 248.0F };

    // Each resistance array below has 32 entries aligned with degC; for example,
    // Invensys_Andover_10K_TypeIII[12] is 10000.0 at degC[12] = 25 °C.
    HoneyWell_20K_thermistor = new float[] { 578600.0F, 415600.0F, 301000.0F, 220600.0F, 163600.0F, 122380.0F, 92300.0F, 70200.0F, 53800.0F, 41560.0F, 32340.0F, 25340.0F, 20000.0F, 15884.0F, 12696.0F, 10210.0F, 8258.0F, 6718.0F, 5494.0F, 4518.0F, 3734.0F, 3100.0F, 2586.0F, 2168.0F, 1824.4F, 1541.6F, 1307.6F, 1113.8F, 952.8F, 818.0F, 704.6F, 609.0F };

    HoneyWell_Johnson_100Platinum = new float[] { 86.2484F, 88.2222F, 90.1929F, 92.1603F, 94.1247F, 96.0861F, 98.0445F, 100.0F, 101.9526F, 103.9022F, 105.849F, 107.7928F, 109.7338F, 111.6718F, 113.607F, 115.5392F, 117.4686F, 119.3951F, 121.3186F, 123.2392F, 125.157F, 127.0718F, 128.9838F, 130.8928F, 132.799F, 134.7022F, 136.6026F, 138.5F, 140.3945F, 142.2862F, 144.1749F, 146.0608F };

    Invensys_10K_with_11K_Shunt = new float[] { 10363.8F, 10172.4F, 9937.7F, 9654.2F, 9319.9F, 8933.0F, 8495.3F, 8011.6F, 7488.7F, 6938.2F, 6369.3F, 5797.9F, 5238.1F, 4695.9F, 4183.9F, 3707.3F, 3270.8F, 2875.4F, 2520.7F, 2206.4F, 1928.9F, 1685.1F, 1472.4F, 1287.4F, 1126.5F, 986.8F, 865.4F, 760.3F, 669.2F, 590.1F, 521.4F, 461.6F };

    Invensys_Andover_10K_TypeIII = new float[] { 179200.0F, 135200.0F, 102900.0F, 78910.0F, 61020.0F, 47540.0F, 37310.0F, 29490.0F, 23460.0F, 18790.0F, 15130.0F, 12260.0F, 10000.0F, 8194.0F, 6752.0F, 5592.0F, 4655.0F, 3893.0F, 3270.0F, 2760.0F, 2339.0F, 1990.0F, 1700.0F, 1458.0F, 1255.0F, 1084.0F, 939.3F, 816.8F, 712.6F, 623.5F, 547.3F, 481.8F };

    Invensys_Johnson_1K_Platinum = new float[] { 862.484F, 882.222F, 901.929F, 921.603F, 941.247F, 960.861F, 980.445F, 1000.0F, 1019.526F, 1039.022F, 1058.49F, 1077.928F, 1097.228F, 1116.718F, 1136.07F, 1155.392F, 1174.686F, 1193.951F, 1213.186F, 1232.392F, 1251.57F, 1270.718F, 1289.838F, 1308.928F, 1327.99F, 1347.022F, 1366.026F, 1385.0F, 1403.945F, 1422.862F, 1441.749F, 1460.608F };

    Invensys_TAC_10K_TypeII = new float[] { 243100.0F, 177200.0F, 130500.0F, 97130.0F, 72980.0F, 55340.0F, 42340.0F, 32660.0F, 25400.0F, 19900.0F, 15710.0F, 12490.0F, 10000.0F, 8056.0F, 6531.0F, 5326.0F, 4368.0F, 3602.0F, 2987.0F, 2489.0F, 2084.0F, 1753.0F, 1482.0F, 1258.0F, 1072.0F, 917.4F, 788.2F, 679.8F, 588.4F, 511.0F, 445.4F, 389.4F };

    Johnson_1K_Nikel = new float[] { 727.25F, 749.74F, 772.53F, 795.63F, 819.03F, 842.72F, 866.71F, 891.0F, 915.58F, 940.46F, 965.64F, 991.12F, 1016.89F, 1042.97F, 1069.35F, 1096.03F, 1123.02F, 1150.33F, 1177.95F, 1205.88F, 1234.15F, 1262.73F, 1291.66F, 1320.92F, 1350.53F, 1380.49F, 1410.8F, 1441.48F, 1472.54F, 1503.97F, 1535.79F, 1568.01F };

    Sauter_1K_Nikel = new float[] { 816.5F, 842.0F, 867.5F, 893.0F, 919.5F, 946.0F, 973.0F, 1000.0F, 1028.0F, 1056.0F, 1084.0F, 1112.0F, 1141.5F, 1171.0F, 1200.5F, 1230.0F, 1260.5F, 1291.0F, 1322.0F, 1353.0F, 1385.0F, 1417.0F, 1450.0F, 1483.0F, 1516.0F, 1549.0F, 1583.5F, 1618.0F, 1653.0F, 1688.0F, 1724.0F, 1760.0F };

    Siemens_Landis_1K_Nikel = new float[] { 849.25F, 871.7F, 892.55F, 913.4F, 934.7F, 956.2F, 978.0F, 1000.0F, 1022.3F, 1044.8F, 1067.6F, 1090.7F, 1114.0F, 1137.6F, 1161.5F, 1185.7F, 1210.2F, 1235.0F, 1260.1F, 1285.4F, 1311.1F, 1337.1F, 1363.5F, 1390.1F, 1417.1F, 1444.4F, 1472.0F, 1500.0F, 1528.3F, 1557.0F, 1586.0F, 1625.4F };

    Thermistor_3k = new float[] { 72930.0F, 53160.0F, 39150.0F, 29139.0F, 21894.0F, 16602.0F, 12702.0F, 9798.0F, 7620.0F, 5970.0F, 4713.0F, 3747.0F, 3000.0F, 2416.8F, 1959.3F, 1597.8F, 1310.4F, 1080.6F, 896.1F, 746.7F, 625.2F, 525.9F, 444.6F, 377.4F, 321.6F, 275.22F, 236.46F, 203.94F, 176.52F, 153.3F, 133.62F, 116.82F };

    Balco_1k = new float[] { 793.2F, 810.4F, 827.8F, 845.4F, 863.3F, 881.5F, 899.9F, 918.5F, 937.4F, 956.5F, 975.9F, 995.5F, 1015.4F, 1035.5F, 1055.8F, 1076.4F, 1097.3F, 1118.4F, 1139.7F, 1161.3F, 1183.1F, 1205.2F, 1227.5F, 1250.1F, 1272.9F, 1295.9F, 1319.2F, 1342.7F, 1365.5F, 1389.0F, 1412.5F, 1436.0F };
  }

  // index is 1-based; an unknown type yields NaN
  public static float getPresetTemp(int index, int type)
  {
    // There is no bounds check here, so an index outside 1..32 throws
    // ArrayIndexOutOfBoundsException instead of returning NaN.
    switch (type)
    {
    case 0:
      return degC[(index - 1)];
    case 1:
      return degF[(index - 1)];
    }

    return Float.NaN;
  }

  /**
   * Type codes 0 to 10 select one of eleven curves; code 9 is Balco_1k and 10 is Thermistor_3k,
   * which is the reverse of their field order. As in getPresetTemp, an index outside 1..32 throws,
   * while an unknown type returns NaN.
   */
  public static float getPresetRes(int index, int type)
  {
    switch (type)
    {
    case 0:
      return HoneyWell_20K_thermistor[(index - 1)];
    case 1:
      return HoneyWell_Johnson_100Platinum[(index - 1)];
    case 2:
      return Invensys_10K_with_11K_Shunt[(index - 1)];
    case 3:
      return Invensys_Andover_10K_TypeIII[(index - 1)];
    case 4:
      return Invensys_Johnson_1K_Platinum[(index - 1)];
    case 5:
      return Invensys_TAC_10K_TypeII[(index - 1)];
    case 6:
      return Johnson_1K_Nikel[(index - 1)];
    case 7:
      return Sauter_1K_Nikel[(index - 1)];
    case 8:
      return Siemens_Landis_1K_Nikel[(index - 1)];
    case 9:
      return Balco_1k[(index - 1)];
    case 10:
      return Thermistor_3k[(index - 1)];
    }

    return Float.NaN;
  }

  public static float[] HoneyWell_20K_thermistor;
  public static float[] HoneyWell_Johnson_100Platinum;
  public static float[] Invensys_10K_with_11K_Shunt;
  public static float[] Invensys_Andover_10K_TypeIII;
  public static float[] Invensys_Johnson_1K_Platinum;
  public static float[] Invensys_TAC_10K_TypeII;
  public static float[] Johnson_1K_Nikel;
  public static float[] Sauter_1K_Nikel;
  public static float[] Siemens_Landis_1K_Nikel;
  public static float[] Thermistor_3k;
  public static float[] Balco_1k;
  public static float[] degF;
  public static StrRef volcurTableType;
  /**
   * These four 11-entry arrays are initialized after the static block, and getPresetIn and
   * getPresetOut read them by position.
   */
  public static float[] curIn = { 0.0F, 2.0F, 4.0F, 6.0F, 8.0F, 10.0F, 12.0F, 14.0F, 16.0F, 18.0F, 20.0F };

  /**
   * The output is 0 for inputs 0, 2 and 4, then rises by 12.5 for each 2-unit input step, so input
   * 4 maps to 0 and input 20 maps to 100.
   */
  public static float[] curOut = { 0.0F, 0.0F, 0.0F, 12.5F, 25.0F, 37.5F, 50.0F, 62.5F, 75.0F, 87.5F, 100.0F };

  public static float[] voltIn = { 0.0F, 1.0F, 2.0F, 3.0F, 4.0F, 5.0F, 6.0F, 7.0F, 8.0F, 9.0F, 10.0F };

  /**
   * Each output is ten times the matching voltIn value; for example, 7 gives 70.
   */
  public static float[] voltOut = { 0.0F, 10.0F, 20.0F, 30.0F, 40.0F, 50.0F, 60.0F, 70.0F, 80.0F, 90.0F, 100.0F };

  /**
   * Type 0 reads the voltage table and type 1 the current table; for example, index 4 with type 1
   * returns curOut[3] = 12.5.
   */
  public static float getPresetOut(int index, int type)
  {
    // The range check against the 11-entry arrays runs first, so index 0 or 12 yields NaN rather
    // than an exception.
    boolean bOutofRange = index > 11;
    bOutofRange = bOutofRange || index < 1;
    if (!bOutofRange) switch (type)
      {
      case 0:
        return voltOut[(index - 1)];
      case 1:
        return curOut[(index - 1)];
      }
    return Float.NaN;
  }

  public static float getPresetIn(int index, int type)
  {
    // Uses the same 1..11 check and type mapping as getPresetOut, so index 4 with type 1 returns
    // curIn[3] = 6.0, the input paired with output 12.5.
    boolean bOutofRange = index > 11;
    bOutofRange = bOutofRange || index < 1;
    if (!bOutofRange) switch (type)
      {
      case 0:
        return voltIn[(index - 1)];
      case 1:
        return curIn[(index - 1)];
      }
    return Float.NaN;
  }

  /**
   * Has no body, and all state in this class is static.
   */
  public void _iInit()
  {
  }
}
