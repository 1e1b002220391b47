/*
 * Offers a static bootstrap entry point whose body does nothing at all.
 */
package teltaria.vm.easyioSp;

public class JsvmBootstrap
{
    public static void bootstrap()
    {
    }

}
