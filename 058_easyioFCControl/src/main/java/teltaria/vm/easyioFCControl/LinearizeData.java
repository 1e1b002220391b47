/*
 * Holds no logic: _iInit only runs fcData's setup, so every float starts at Java's default 0 until
 * it is filled.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * Record exchanged with fcAccess_n for Linearize: in and the ten points x0..x9 / y0..y9 go to the
 * controller, out comes back.
 */
public class LinearizeData extends fcData
{
  public float in;
  public float out;
  public float x0, x1, x2, x3, x4, x5, x6, x7, x8, x9;
  public float y0, y1, y2, y3, y4, y5, y6, y7, y8, y9;

  public void _iInit()
  {
    super._iInit();
  }
}
