/*
 * Preset table for the Siemens/Landis 1K nickel sensor in °F: its resistances match the °C table,
 * and its temperatures are the °C points converted.
 */
package teltaria.vm.easyioTempTable;

public class Siemens_Landis_1K_Nikel_degF extends presetTableAbstract
{
  public Siemens_Landis_1K_Nikel_degF() {  }


  /**
   * For example, 100 °C becomes 212 °F, and both map to 1500.0.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };

  public static float[] presetRes = { 826.8F, 913.4F, 956.2F, 1000.0F, 1022.3F, 1044.8F, 1067.6F, 1090.7F, 1114.0F, 1137.6F, 1161.5F, 1185.7F, 1210.2F, 1235.0F, 1260.1F, 1285.4F, 1311.1F, 1337.1F, 1363.5F, 1390.1F, 1500.0F, 1625.4F };

  public void getPresetTable()
  {
    // The loop bound 23 ties this to the 22 pair slots. A shorter array would throw
    // ArrayIndexOutOfBoundsException.
    for (int i = 1; i < 23; i++)
    {
      setTemp(i, presetTemp[(i-1)]);
      setRes(i, presetRes[(i-1)]);
    }
  }

  /**
   * super._iInit() runs first, then type is set to the °F Siemens type.
   */
  public void _iInit() {
    super._iInit();
    type = KitConst.typeSiemens_Landis_1K_Nikel_degF;
  }
}
