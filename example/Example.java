import com.braderix.spectrum.encrypt.Encrypter;

/**
 * Hashes the first argument, then checks the second argument against that stored form.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        Encrypter encrypter = new Encrypter();
        // Needs two arguments; without the second, the stored form prints before args[1] throws.
        String stored = encrypter.getEncryptedPassword(args[0]);
        System.out.println(stored);
        System.out.println(encrypter.authenticatePassword(args[1], stored));
    }
}
