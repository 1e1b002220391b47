/*
 * Preset table for the Sauter 1K nickel sensor in °C: getPresetTable copies the 22 temperature and
 * resistance points below into the table's pairs.
 */
package teltaria.vm.easyioTempTable;

public class Sauter_1K_Nikel_degC extends presetTableAbstract
{
  public Sauter_1K_Nikel_degC() {  }


  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };

  public static float[] presetRes = { 791.0F, 893.0F, 946.0F, 1000.0F, 1028.0F, 1056.0F, 1084.0F, 1112.0F, 1141.5F, 1171.0F, 1200.5F, 1230.0F, 1260.5F, 1291.0F, 1322.0F, 1353.0F, 1385.0F, 1417.0F, 1450.0F, 1483.0F, 1618.0F, 1760.0F };

  public void getPresetTable()
  {
    // Slots are numbered from 1, so pair i reads array index i-1. For example, i=1 gets -40.0 and
    // 791.0.
    for (int i = 1; i < 23; i++)
    {
      setTemp(i, presetTemp[(i-1)]);
      setRes(i, presetRes[(i-1)]);
    }
  }

  public void _iInit() {
    super._iInit();
    // Assigned after super._iInit() so this type replaces any that the base set.
    type = KitConst.typeSauter_1K_Nikel_degC;
  }
}
