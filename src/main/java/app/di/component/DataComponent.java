/*
 * Empty interface; MapperComponent implements it and Builder.build returns it.
 */
package app.di.component;

public interface DataComponent {

}
