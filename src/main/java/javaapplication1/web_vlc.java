package javaapplication1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class web_vlc {

    public static int vol=150;
    
    /*
     Inviare un comando a VLC senza parametri
     */
    public static void comando(String cmd) throws Exception{
        connessione(cmd);
    }
    
    /*
        Inviare un comando a VLC con un parametro
    */
    public static void comando(String cmd,Integer val) throws Exception{
        connessione(cmd+"&val="+val);
    }
    
    /*
    La funzione permette di riprodurre il brano
    */
    public static void play() throws Exception{
        connessione("pl_play");
    }
    
    /*
    La funzione permette di mettere in pausa il brano 
    */
    public static void pause() throws Exception{
        connessione("pl_pause");
    }
    
    /*
    La funzione permette di fermare il brano
    */
    public static void stop() throws Exception{
        connessione("pl_stop");
    }
    
    /*
    La funzione permette di riprodurre il prossimo brano della lista
    */
    public static void next() throws Exception{
        connessione("pl_next");
    }
    
    /*
    La funzione permette di riprodurre il brano precedente della lista
    */
    public static void prev() throws Exception{
        connessione("pl_previous");
    }
    
    /*
    Aumentare il volume
    */
    public static void more_vol() throws Exception{
        vol=Math.min(vol+50,500);
        connessione("volume&val="+vol);
    }
    
    /*
    Diminuire il volume
    */
    public static void less_vol() throws Exception{
        // Starts from the locally held vol, not from VLC's actual volume.
        vol=Math.max(vol-50,0);
        connessione("volume&val="+vol);
    }
    
    /*
      Inviare il comando all'interfaccia web di VLC
    */
    public static void connessione(String cmd) throws Exception {
        // The command is appended unencoded, so it must already be a valid query fragment.
        URL pagina = new URL("http://localhost:8080/requests/status.xml?command="+cmd);

        URLConnection conn = pagina.openConnection();
        
        try {    
            // Opening the input stream is what sends the request; the response is never read.
            // Connection failures only print a message and are not rethrown.
            BufferedReader in = new BufferedReader(new InputStreamReader(
                                        conn.getInputStream()));
            in.close();
        } catch (Exception e) {
            System.out.println("Interfaccia Web VLC non attiva.");
        }
        
    }

    /*
    Leggere i comandi scritti, uno per riga, fino alla fine dell'input
    */
    public static void main(String args[]) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String riga;
        while ((riga = in.readLine()) != null) {
            String[] p = riga.trim().split(" +");
            try {
                switch (p[0]) {
                    case "play": play(); break;
                    case "pause": pause(); break;
                    case "stop": stop(); break;
                    case "next": next(); break;
                    case "prev": prev(); break;
                    case "more_vol": more_vol(); break;
                    case "less_vol": less_vol(); break;
                    default:
                        if (p.length > 1) comando(p[0], Integer.valueOf(p[1]));
                        else comando(p[0]);
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }
}
