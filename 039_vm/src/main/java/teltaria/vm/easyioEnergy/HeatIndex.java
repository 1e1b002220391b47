/*
 * Computes a heat index from temperature and relative humidity and publishes it through the
 * heatIndexTemp slot. It is recalculated at start and on any slot change, except for the slot
 * whose name reference is KitConst.str14. When tempUnit is nonzero the input is treated as
 * Celsius, converted to Fahrenheit for the formula, and the result is converted back.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class HeatIndex extends Component
{
  public float temperature;
  public float RH;
  public float heatIndexTemp;
  public static StrRef tempRange;
  public int tempUnit;

  public void start()
  {
    calculateHI();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Compares references, not string contents.
    if (slot.name != KitConst.str14)
      calculateHI();
  }

  public float degCtoF(float valC)
  {
    return valC * 9 / 5 + 32;
  }

  public float degFtoC(float valF)
  {
    return (valF - 32) * 5 / 9;
  }

  public void calculateHI()
  {
    float c1 = 0.0F;
    float c2 = 0.0F;
    float T = this.temperature;
    float r = this.RH;

    if (this.tempUnit != 0)
    {
      T = degCtoF(this.temperature);
    }

    // Simple estimate used first. Example: T=70, r=50 gives 0.5*(70+61+2.4+4.7) = 69.05, which is
    // below 80 and is returned unchanged.
    float HI = 0.5F * (T + 61 + (T - 68) * 1.2F + r * 0.094F);
    if (HI >= 80)
    {
      c1 = -42.379F;
      c2 = 2.0490153F;
      HI = c1 + c2 * T + 10.143332F * r - 
        0.2247554F * T * r - 0.00683783F * T * T - 0.05481717F * r * r + 0.00122874F * T * T * r + 0.00085282F * T * r * r - 1.99e-006F * T * T * r * r;

      // Corrections apply only inside these temperature bands, and are subtracted for dry air or
      // added for very humid air.
      if ((r < 13) && (T >= 80) && (T <= 112))
      {
        HI -= (13 - r) / 4 * teltaria.vm.easyioFGMathConversion.Math.sqrt((17 - teltaria.vm.easyioFGMathConversion.Math.fabs(T - 95)) / 17);
      }
      else if ((r > 85) && (T >= 80) && (T <= 87))
      {
        HI += (r - 85) / 10 * ((87 - T) / 5);
      }
    }
    if (this.tempUnit != 0)
    {
      HI = degFtoC(HI);
    }
    // Written through the slot setter rather than the field, so the change goes through the
    // component's slot handling.
    setFloat(KitConst.slotHeatIndex_heatIndexTemp, HI);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeHeatIndex;
    this.tempUnit = 0;
  }

  public HeatIndex() {
  }
}
