/*
 * Preset table for the Siemens/Landis 1K nickel sensor in °C, loaded into 22
 * temperature/resistance pairs by getPresetTable.
 */
package teltaria.vm.easyioTempTable;

public class Siemens_Landis_1K_Nikel_degC extends presetTableAbstract
{
  public Siemens_Landis_1K_Nikel_degC() {  }

  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };

  /**
   * At 0 °C the resistance is 1000.0, the nominal 1K point. The other points differ from the
   * Sauter table, for example 1114.0 at 25 °C.
   */
  public static float[] presetRes = { 826.8F, 913.4F, 956.2F, 1000.0F, 1022.3F, 1044.8F, 1067.6F, 1090.7F, 1114.0F, 1137.6F, 1161.5F, 1185.7F, 1210.2F, 1235.0F, 1260.1F, 1285.4F, 1311.1F, 1337.1F, 1363.5F, 1390.1F, 1500.0F, 1625.4F };

  public void getPresetTable()
  {
    // Pair i gets element i-1 of each array.
    for (int i = 1; i < 23; i++)
    {
      setTemp(i, presetTemp[(i-1)]);
      setRes(i, presetRes[(i-1)]);
    }
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typeSiemens_Landis_1K_Nikel_degC;
  }
}
