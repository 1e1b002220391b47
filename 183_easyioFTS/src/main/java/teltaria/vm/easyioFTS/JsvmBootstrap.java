/*
 * Offers a static bootstrap entry point whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioFTS;

@SuppressWarnings({"unchecked", "rawtypes", "PointlessBooleanExpression"})
public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
