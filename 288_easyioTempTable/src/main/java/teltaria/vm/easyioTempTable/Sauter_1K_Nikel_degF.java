/*
 * Preset table for the Sauter 1K nickel sensor in °F: the points are the °C table converted to °F,
 * with identical resistances.
 */
package teltaria.vm.easyioTempTable;

public class Sauter_1K_Nikel_degF extends presetTableAbstract
{
  public Sauter_1K_Nikel_degF() {  }


  /**
   * Each entry is the °C value times 9/5 plus 32. For example, 25 °C becomes 77 °F, and both map
   * to resistance 1141.5.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };

  public static float[] presetRes = { 791.0F, 893.0F, 946.0F, 1000.0F, 1028.0F, 1056.0F, 1084.0F, 1112.0F, 1141.5F, 1171.0F, 1200.5F, 1230.0F, 1260.5F, 1291.0F, 1322.0F, 1353.0F, 1385.0F, 1417.0F, 1450.0F, 1483.0F, 1618.0F, 1760.0F };

  public void getPresetTable()
  {
    // i runs from 1 to 22 and reads index i-1, so both arrays need at least 22 entries.
    for (int i = 1; i < 23; i++)
    {
      setTemp(i, presetTemp[(i-1)]);
      setRes(i, presetRes[(i-1)]);
    }
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typeSauter_1K_Nikel_degF;
  }
}
