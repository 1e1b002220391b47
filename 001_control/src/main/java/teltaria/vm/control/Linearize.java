/*
 * execute rebuilds the point arrays from the fields on every scan and writes the mapped value to
 * out, keeping no state between scans.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * Maps in through a curve of up to ten points (x0,y0)..(x9,y9), straight between two points. The
 * curve runs from x0 while x keeps rising; below its first point out is y0, past its last that
 * point's y.
 */
public class Linearize extends Component
{
  public float out;
  public float in;
  public float x0, y0, x1, y1;
  public float x2, y2, x3, y3;
  public float x4, y4, x5, y5;
  public float x6, y6, x7, y7;
  public float x8, y8, x9, y9;

  public void execute()
  {
    float[] x = {x0, x1, x2, x3, x4, x5, x6, x7, x8, x9};
    float[] y = {y0, y1, y2, y3, y4, y5, y6, y7, y8, y9};
    int n = 1;
    while (n < 10 && x[n] > x[n - 1]) n++;
    float v = y[n - 1];
    // Example: points (0,0), (10,100), (5,…) give n 2. An in of 4 interpolates to 0 + 4 * 100 / 10
    // = 40, and an in of 20 matches no segment and keeps y1.
    if (in <= x[0]) v = y[0];
    else
      for (int i = 1; i < n; i++)
        if (in <= x[i]) { v = y[i - 1] + (in - x[i - 1]) * (y[i] - y[i - 1]) / (x[i] - x[i - 1]); break; }
    setFloat(KitConst.slotLinearize_out, v);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLinearize;
  }
}
