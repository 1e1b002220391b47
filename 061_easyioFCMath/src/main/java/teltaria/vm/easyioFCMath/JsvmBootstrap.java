/*
 * Provides a static bootstrap method whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioFCMath;

public class JsvmBootstrap
{

    public JsvmBootstrap()
    {
    }

    public static void bootstrap()
    {
    }
}
