/*
 * Static float max and min for two or three values. The two-argument max returns first whenever
 * either value is NaN, and min returns second, because every comparison with NaN is false.
 */
package teltaria.vm.easyioFWAdvance;

public class advanced_math {
  public static float max(float first, float second) {
    return !(first <= second) ? first : second;
  }
  
  public static float min(float first, float second) {
    return (first < second) ? first : second;
  }
  
  public static float max3(float first, float second, float third) {
    return !(first <= second) ? (!(first <= third) ? first : third) : (!(second <= third) ? second : third);
  }
  
  public static float min3(float first, float second, float third) {
    return (first < second) ? ((first < third) ? first : third) : ((second < third) ? second : third);
  }
  
  public void _iInit() {}
}
