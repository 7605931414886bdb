// Stand-in for android_serialport_api.SerialPort, a device driver with native code that can't
// run here: it opens the device file as a plain file. The baud rate and flags are taken and not
// applied, since a plain file has neither.
package android_serialport_api;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A serial device opened for reading and writing. Bytes written to the output stream reach the
 * file at once (no buffering).
 */
public class SerialPort {

    private final RandomAccessFile file;
    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    /**
     * Opens device for reading and writing.
     *
     * @throws SecurityException when the file can't be both read and written (or is missing)
     * @throws IOException       when the file can't be opened
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        this(device, baudrate, flags, 0);
    }

    /** As {@link #SerialPort(File, int, int)}; the fourth setting is taken and not applied either. */
    public SerialPort(File device, int baudrate, int flags, int fourth) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("Can't read and write " + device);
        }
        file = new RandomAccessFile(device, "rw");
        FileDescriptor fd = file.getFD();
        inputStream = new FileInputStream(fd);
        outputStream = new FileOutputStream(fd);
    }

    /** Closes the device file and both streams. */
    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Reads from the device file. */
    public FileInputStream getInputStream() {
        return inputStream;
    }

    /** Writes to the device file, unbuffered. */
    public FileOutputStream getOutputStream() {
        return outputStream;
    }
}
