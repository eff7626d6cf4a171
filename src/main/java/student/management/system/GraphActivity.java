package student.management.system;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart.Type;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Shows one student chart at a time in the graph layout; the spinner picks which chart is drawn.
 */
public class GraphActivity extends Activity implements OnItemSelectedListener{

	LinearLayout graph;
	Spinner selgraph;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.graphlayout);
		
		graph=(LinearLayout)findViewById(R.id.graph);
	    selgraph=(Spinner)findViewById(R.id.spinner1);			
	    selgraph.setOnItemSelectedListener(this);
	    
	    // The bar chart is drawn once here; the spinner's first selection replaces it with a new one.
	    barchart(); 	   
	}

	/**
	 * Draws the share of students per course as a pie chart, in percent of all rows.
	 */
	public void piechart(){    

	 DatabaseHandler db = new DatabaseHandler(this);
     Cursor cursor = db.fetchAllStudents();
     ArrayList<String> course= new ArrayList<String>();
      
     // Sized by row count, which is never less than the number of distinct courses, so every
     // course index fits.
     Double[] value=new Double[cursor.getCount()];
      // Each slot starts at 1.0 because the first row of a course is counted when the course is
      // added, not in the else branch.
      for(int i=0;i<cursor.getCount();i++){value[i]=1.0;}
     int n=0;
     if (cursor.moveToFirst()) {
 	  do {
 	       
 	        // A course seen for the first time gets the next index n, so course and value stay in
 	        // the same order.
 	        if(course.contains(cursor.getString(cursor.getColumnIndex("cource")))==false)
 	        	{course.add(n, cursor.getString(cursor.getColumnIndex("cource")));  
 		        n++;
 	        	}
 	        else
 	        {
 	        // A course already seen is found by its index and its count goes up by one.
 	        int i=(course.indexOf(cursor.getString(cursor.getColumnIndex("cource"))));
 	    	value[i]=value[i]+1.0;
 	        }
 	        
 	     } while (cursor.moveToNext());
     }
	db.close(); 
	 for(int i=0;i<course.size();i++){
    
	    // The count becomes a percent of all rows; for example 3 of 12 students gives 25.0. With
	    // no rows the course list is empty, so this division never runs.
	    value[i]=value[i]/cursor.getCount()*100;
	
	    }
	    String[] courseNames = course.toArray(new String[course.size()]);
		
	// Six colors; the modulo below makes course seven reuse blue.
	int[] colors = new int[] { Color.BLUE, Color.MAGENTA, Color.GREEN,
	Color.CYAN, Color.RED, Color.YELLOW };


		// Instantiating CategorySeries to plot Pie Chart
	CategorySeries distributionSeries = new CategorySeries(
		" Course distribution");
	for(int i=0 ;i < courseNames.length; i++){
		// Adding a slice with its values and name to the Pie Chart
		distributionSeries.add(courseNames[i], value[i]);
	}
	
	// Instantiating a renderer for the Pie Chart
	DefaultRenderer defaultRenderer = new DefaultRenderer();
	for(int i = 0 ;i<courseNames.length;i++){
		SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
		// colors repeat when there are more courses than colors
		seriesRenderer.setColor(colors[i % colors.length]);
		seriesRenderer.setDisplayChartValues(true);
		// Adding a renderer for a slice
		defaultRenderer.addSeriesRenderer(seriesRenderer);
	}

	defaultRenderer.setChartTitle("Course distribution");
	defaultRenderer.setChartTitleTextSize(20);
	defaultRenderer.setZoomButtonsVisible(true);
	   
	// Creating the pie chart view from the series and renderer
	GraphicalView chartView = ChartFactory.getPieChartView(this, distributionSeries, defaultRenderer);

	   
	// Add the graphical view to the linear layout
	graph.addView(chartView, 0);
	// The cursor stays open until here because the percent step above still reads its row count
	// after the database is closed.
	cursor.close();
	}  

	/**
	 * Draws a two-bar chart of male and female student counts.
	 */
	public void barchart( ){
	 
	   CategorySeries series=  new CategorySeries("Girls and boys");
	 
       DatabaseHandler db = new DatabaseHandler(this);
       Cursor cursor = db.fetchAllStudents();
      int sMale=0,sFemale=0;
	 if (cursor.moveToFirst()) {
	   do {
	        // Only the exact string "Male" counts as a boy; any other value, even a different
	        // case or none, counts as a girl.
	        if("Male".equals(cursor.getString(cursor.getColumnIndex("sex"))))
	        	sMale++;
	        else
	        	sFemale++;
	       
	    } while (cursor.moveToNext());
	    // Both bars are added only when at least one row exists, so an empty table gives an empty
	    // series.
	    series.add("Boys", sMale);
	    series.add("Girls", sFemale); 
        }
	 db.close(); 
	 cursor.close();
	  XYMultipleSeriesDataset dataSet = new XYMultipleSeriesDataset();
	    dataSet.addSeries(series.toXYSeries());

	    // create multple renderer to control the graph
	    XYSeriesRenderer renderer = new XYSeriesRenderer();
	    renderer.setColor(Color.RED);
	    
	    renderer.setDisplayChartValues(true);
	    renderer.setChartValuesSpacing(5.5f);
	    
	    renderer.setLineWidth(5.5f); 
	   
	    XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
	    
	   mRenderer.addSeriesRenderer(renderer);
	    
	    // An alpha of zero makes the margin fully transparent.
	    mRenderer.setMarginsColor(Color.argb(0x00, 0xff, 0x00, 0x00));
	    mRenderer.setBarSpacing(0.5);
	    
	    mRenderer.setPanEnabled(true,true);
	    mRenderer.setAntialiasing(true);
	    
	    // The X range 0 to 5 keeps both bars at x 1 and 2 in view with room on each side.
	    mRenderer.setYAxisMin(0);
	    mRenderer.setXAxisMin(0);
	    mRenderer.setXAxisMax(5);
	 
	    mRenderer.setXTitle("Students");
	    mRenderer.setYTitle("Age");
	   
	 
	    // Number labels are turned off so only the text labels at x 1 and 2 are shown.
	    mRenderer.setXLabels(0);
	   mRenderer.addXTextLabel(1, "Boys");
	    mRenderer.addXTextLabel(2, "Girls");
	    mRenderer.setShowGrid(true);
      
	 // get a bar chart instance

	        GraphicalView chartView = ChartFactory.getBarChartView(this, dataSet, mRenderer, Type.DEFAULT);
	        // Inserting at index 0 puts the newest chart first.
	        graph.addView(chartView,0);
	}
	
	 /**
	  * Draws each student's age as a line; students are numbered from 1 in cursor order.
	  */
	 public void linechart(){
	 //XYSeries series is used to structure the values for displaying on graph.
	XYSeries series = new XYSeries("Age of Students");
	    
	DatabaseHandler db = new DatabaseHandler(this);
    Cursor cursor = db.fetchAllStudents();
   int x=1;
	if (cursor.moveToFirst()) {
do {
   // Every age is read as an int, so a missing or non-numeric age turns into 0.
   series.add(x, cursor.getInt(cursor.getColumnIndex("age")));
   x++;
    
 } while (cursor.moveToNext());
}
db.close();
cursor.close();
	
	XYMultipleSeriesDataset dataSet = new XYMultipleSeriesDataset();     
	   dataSet.addSeries(series);
	    
	// create multple renderer to control the graph
	    XYSeriesRenderer renderer = new XYSeriesRenderer();
	    renderer.setLineWidth(2);
	    renderer.setColor(Color.RED);
	    renderer.setDisplayChartValues(true);
	    
	    renderer.setPointStyle(PointStyle.CIRCLE);
	   
	    
	    XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

	    mRenderer.addSeriesRenderer(renderer);
	    mRenderer.setMarginsColor(Color.argb(0x00, 0xff, 0x00, 0x00));
	    
	    mRenderer.setPanEnabled(false,false);
	    mRenderer.setYAxisMin(0);
	    // The Y axis is fixed from 0 to 125, so larger ages are drawn outside the plot.
	    mRenderer.setYAxisMax(125);
	    mRenderer.setXTitle("Students");
	    mRenderer.setYTitle("Age");
	    
	    mRenderer.setShowGrid(true);
           
	 // get a line chart instance

	        GraphicalView chartView =  ChartFactory.getLineChartView(this, dataSet, mRenderer);
	        graph.addView(chartView,0);
		
}
	
	//this is called when you press back button
			@Override 
		    public void onBackPressed() {
		        // Back always opens a fresh main screen and closes this one, instead of going back
		        // through the task stack.
		        Intent in = new Intent(this,MyDatabaseActivity.class);
		        startActivity(in);//start main xml
		        finish();
		    }
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				
				// The label is only used for the toast; the chart choice depends on the position
				// alone.
				String label  = parent.getItemAtPosition(position).toString();
			    
				Log.e("success","success");
				
				// The chart shown before is removed, so only the chosen one stays.
				graph.removeAllViews();
				// Position 0 is the bar chart, 1 the line chart, and any other position the pie
				// chart.
				if(position==0)
					barchart();
				else if(position==1)
					linechart();
				else 
					piechart();
				
				Toast.makeText(getApplicationContext(), "You selected: " + label , Toast.LENGTH_LONG).show();
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}

}
