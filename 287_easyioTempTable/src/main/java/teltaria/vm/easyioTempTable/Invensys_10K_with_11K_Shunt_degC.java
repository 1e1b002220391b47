/*
 * Loads 22 Celsius temperature and resistance pairs into the inherited preset table, and sets the
 * matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_10K_with_11K_Shunt_degC
  extends presetTableAbstract
{
  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };
  /**
   * Resistance falls as temperature rises, from 10517.5 at -40 to 5238.1 at 25 and 461.6 at 120.
   */
  public static float[] presetRes = { 10517.5F, 9654.2F, 8933.0F, 8011.6F, 7488.7F, 6938.2F, 6369.3F, 5797.9F, 5238.1F, 4695.9F, 4183.9F, 3707.3F, 3270.8F, 2875.4F, 2520.7F, 2206.4F, 1928.9F, 1685.1F, 1472.4F, 1287.4F, 760.3F, 461.6F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // Both arrays must hold at least 22 entries, because j - 1 reaches 21.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInvensys_10K_with_11K_Shunt_degC;
  }
}
