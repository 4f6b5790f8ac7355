package SMTPClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;

/**
 * SMTP client over one socket. Each command is a line ending in CRLF and returns true only when
 * the server answers with the expected code. A failure is printed as one line and returns false,
 * so no exception reaches the caller.
 */
public class Client
{
	/**
	 * Connects and reads the server's greeting (220).
	 */
	public Client(String host, int port)
	{
		try
		{
			socket = new Socket(host, port);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			if (!reply(220))
				System.out.println("SMTP: no greeting from " + host + ":" + port);
		}
		catch (IOException e)
		{
			System.out.println("SMTP: can not connect to " + host + ":" + port + ": " + e.getMessage());
		}
	}

	public boolean helo()
	{
		try
		{
			return(command("HELO " + InetAddress.getLocalHost().getHostName(), 250));
		}
		catch (IOException e)
		{
			System.out.println("SMTP: " + e.getMessage());
			return(false);
		}
	}

	public boolean sendFrom(String from)
	{
		return(command("MAIL FROM:<" + from + ">", 250));
	}

	public boolean sendTo(String to)
	{
		return(command("RCPT TO:<" + to + ">", 250));
	}

	public boolean startData()
	{
		return(command("DATA", 354));
	}

	/**
	 * A body line gets no answer; a leading "." is doubled so that it can not end the data.
	 */
	public boolean data(String line)
	{
		if (line.startsWith("."))
			line = "." + line;
		return(command(line, NO_REPLY));
	}

	public boolean endData()
	{
		return(command(".", 250));
	}

	/**
	 * Sends QUIT and closes the socket.
	 */
	public boolean quit()
	{
		boolean ok = command("QUIT", 221);
		try
		{
			if (socket != null)
				socket.close();
		}
		catch (IOException e)
		{
		}
		return(ok);
	}

	/**
	 * Writes the line and, unless code is NO_REPLY, reads the answer.
	 */
	private boolean command(String line, int code)
	{
		try
		{
			if (out == null)
				throw new IOException("not connected");
			out.write(line + "\r\n");
			out.flush();
			return(code == NO_REPLY || reply(code));
		}
		catch (IOException e)
		{
			System.out.println("SMTP: " + line + ": " + e.getMessage());
			return(false);
		}
	}

	/**
	 * Reads one answer, skipping the "nnn-" lines of a multi-line one.
	 */
	private boolean reply(int code) throws IOException
	{
		String line;
		do
		{
			line = in.readLine();
			if (line == null)
				throw new IOException("connection closed");
		} while (line.length() > 3 && line.charAt(3) == '-');
		return(line.startsWith(String.valueOf(code)));
	}

	private static final int NO_REPLY = 0;
	private Socket socket;
	private BufferedReader in;
	private Writer out;
}
